package com.pelvidor.fftools.Ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.pelvidor.fftools.open.MyApplication;

/**
 * AppLovin MAX ads of the screen in front: an interstitial, shown only once it is ready, and a
 * banner at the bottom of the screen. Ad ids are MyApplication's, as the config left them.
 */
public class AdManager {
    public static final String BANNER_TAG = "applovin_banner";
    public static MaxInterstitialAd interstitialAd;
    public static MaxAdView bannerAd;

    /**
     * Prepares the activity's interstitial and its banner, which is added to the bottom of the
     * screen once and reused on a later start. The banner's context tells whose ads these are.
     */
    public static void initAds(Activity activity) {
        interstitialAd = new MaxInterstitialAd(MyApplication.interstitialApplovin, activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        bannerAd = content.findViewWithTag(BANNER_TAG);
        if (bannerAd == null) {
            bannerAd = new MaxAdView(MyApplication.bannerApplovin, activity);
            bannerAd.setTag(BANNER_TAG);
            content.addView(bannerAd, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public static void loadAds(Activity activity) {
        loadInterstitial(activity);
        loadBanner(activity);
    }

    public static void loadInterstitial(Activity activity) {
        if (bannerAd == null || bannerAd.getContext() != activity) {
            initAds(activity);
        }
        interstitialAd.loadAd();
    }

    public static void loadBanner(Activity activity) {
        if (bannerAd == null || bannerAd.getContext() != activity) {
            initAds(activity);
        }
        bannerAd.loadAd();
    }

    /**
     * Shows the interstitial only when one has loaded; otherwise the screen goes on without it.
     */
    public static void showAd(Activity activity) {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }
}
