/*
 * Holds one listed app as three strings fixed at construction, with no setters; the lists show the
 * name and use the package name to open that app's store page.
 */
package com.lorvemex.armorformcraft.common.apps;

// one app of the "more apps" lists
public class AppData {
    private String name;
    private String logo;
    private String packageName;

    public AppData(String name, String logo, String packageName) {
        this.name = name;
        this.logo = logo;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    // the address of the logo image
    public String getLogo() {
        return logo;
    }

    public String getPackageName() {
        return packageName;
    }
}
