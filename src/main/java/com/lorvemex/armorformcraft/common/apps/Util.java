/*
 * Keeps one lazily created, shared holder of the four app lists that the list screens read, and
 * opens an app's store page. The getters hand out the live lists, so whoever fills or clears one
 * changes what every screen using it shows.
 */
package com.lorvemex.armorformcraft.common.apps;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class Util {
    private static Util instance;
    // the apps of each list: LatestApps, TrendingApps, PopularApps and NewApps
    private ArrayList<AppData> categoryOne = new ArrayList<>();
    private ArrayList<AppData> categoryTwo = new ArrayList<>();
    private ArrayList<AppData> categoryThree = new ArrayList<>();
    private ArrayList<AppData> categoryFour = new ArrayList<>();

    public static synchronized Util getInstance() {
        if (instance == null) {
            instance = new Util();
        }
        return instance;
    }

    public ArrayList<AppData> getCategoryOne() {
        return categoryOne;
    }

    public ArrayList<AppData> getCategoryTwo() {
        return categoryTwo;
    }

    public ArrayList<AppData> getCategoryThree() {
        return categoryThree;
    }

    public ArrayList<AppData> getCategoryFour() {
        return categoryFour;
    }

    public static void gotoPlayStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
