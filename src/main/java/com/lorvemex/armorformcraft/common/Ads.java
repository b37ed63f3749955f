/*
 * Builds full-screen interstitial ads under the configured unit id; loading starts at once and
 * finishes later, so a caller has to check isLoaded before it shows one.
 */
package com.lorvemex.armorformcraft.common;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lorvemex.armorformcraft.Config;

public class Ads {
    // creates the full-screen ad and asks it to load; callers show it once it is loaded
    public static InterstitialAd loadAdmobFull(Activity activity) {
        InterstitialAd admobfull = new InterstitialAd(activity);
        admobfull.setAdUnitId(Config.ADMOB_FULL_ID);
        admobfull.loadAd(new AdRequest.Builder().build());
        return admobfull;
    }
}
