// Stand-in for AppLovin MAX's interstitial ad. No ad service exists here: a load never fills, so
// the ad is never ready and showAd shows nothing.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd {
    private final String adUnitId;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
