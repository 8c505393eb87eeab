package com.pelvidor.fftools.activity;

import android.app.Activity;
import android.content.Intent;

import com.pelvidor.fftools.Ads.AdManager;

/**
 * Opens a screen with one string extra, then shows an ad, in the order DiamondGuide's handlers use.
 */
public class ActivityLauncher {
    public static void launch(Activity from, Class<?> target, String key, String value, Activity adActivity) {
        DiamondGuide.safeStartActivity(from, new Intent(from, target).putExtra(key, value));
        AdManager.showAd(adActivity);
    }
}
