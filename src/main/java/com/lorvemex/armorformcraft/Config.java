/*
 * Holds the app's shared settings as mutable static fields, along with the storage-permission and
 * page-link helpers that screens call. MainActivity reads versions and version_download_urls by
 * the same spinner index, so the two arrays must keep the same length and order.
 * DOWNLOAD_DIRECTORY names the folder under external storage where downloads are saved.
 * MainActivity calls checkPermission before each download and calls requestPermission only when
 * checkPermission returns false.
 */
package com.lorvemex.armorformcraft;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Config {
    public static String DOWNLOAD_DIRECTORY = "game";
    public static int PERMISSION_REQUEST_CODE = 1;
    public static String SHARE_APP_LINK = "https://play.google.com/store/apps/details?id=com.mcpeapp.armormod";
    /**
     * SHARE_APP_MESSAGE is built once when the class loads, so assigning a new SHARE_APP_LINK
     * later leaves the message unchanged.
     */
    public static String SHARE_APP_MESSAGE = "\nLet me recommend you this application\n\n" + SHARE_APP_LINK + "\n\n";


    public static String FACEBOOK_PAGE_ID = "YOUR_FACEBOOK_PAGE_ID";//change it with your page id
    public static String FACEBOOK_URL = "https://www.facebook.com/examplepage/";//change it with ur page
    public static String ADMOB_FULL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";//change it with your ad unit id

    //Put Parnter App Link
    public static String APP_RATTING = "com.downloader";
    public static String ITEM2_APP_PACKAGE = "com.downloader";
    public static String ITEM3_1_APP_PACKAGE = "com.downloader";
    public static String ITEM3_2_APP_PACKAGE = "com.downloader";


    public static String APP_NAME = "Armor Mod for MCPE";
    /**
     * Each label is shown in the spinner and must pair with version_download_urls at the same
     * index; the label is also appended to the saved file name.
     */
    public static String versions[] = {
            "1.7",
    };

    public static String version_download_urls[] = {
            "https://files.example/mods/armor-mod-1.7.zip",
    };

    /**
     * When the platform says a rationale should be shown, only a toast appears and no request is
     * made. Otherwise the system dialog opens, and its answer comes back to the activity tagged
     * with PERMISSION_REQUEST_CODE.
     */
    public static void requestPermission(Activity context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(context, "Please Give Permission to download File", Toast.LENGTH_SHORT).show();
        } else {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted, and never prompts the
     * user.
     */
    public static boolean checkPermission(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Chooses a link by the version code of the installed com.facebook.katana package. At or above
     * the threshold in the code, it wraps FACEBOOK_URL in a facewebmodal link. Below the
     * threshold, it builds a page link from FACEBOOK_PAGE_ID. If the package is missing,
     * NameNotFoundException is caught and FACEBOOK_URL is returned as a plain web address.
     */
    public static String getFacebookPageURL(Context context) {
        try {
            int versionCode = context.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }
}
