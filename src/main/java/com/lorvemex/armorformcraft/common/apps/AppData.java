package com.lorvemex.armorformcraft.common.apps;

// one app of the "more apps" lists
public class AppData {
    private String name;
    private String logo;
    private String pakage;

    public AppData(String name, String logo, String pakage) {
        this.name = name;
        this.logo = logo;
        this.pakage = pakage;
    }

    public String getName() {
        return name;
    }

    // the address of the logo image
    public String getLogo() {
        return logo;
    }

    public String getPakage() {
        return pakage;
    }
}
