package com.pelvidor.fftools.open;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies ad types and ad ids from the config's "ADS" object into MyApplication's static fields.
 */
public class ConfigResponseListener implements Response.Listener {
    public ConfigResponseListener(MyApplication myApplication) {

    }

    @Override
    public void onResponse(Object response) {
        // JsonObjectRequest delivers a JSONObject, which this cast depends on.
        JSONObject root = (JSONObject) response;

        // getString throws for a missing key, so the first absent key that is stored stops the copy. Fields set
        // before it keep their new values, and later ones keep their defaults.
        try {
            JSONObject ads = root.getJSONObject("ADS");
            MyApplication.bannerType = ads.getString("banner_type");
            MyApplication.nativeType = ads.getString("native_type");
            MyApplication.interType = ads.getString("inter_type");
            // The rewarded keys are read but not stored, so one that is absent skips nothing.
            ads.optString("rewarde_type");

            MyApplication.unityId = ads.getString("unity_id");

            MyApplication.bannerApplovin = ads.getString("banner_applovin");
            MyApplication.nativeApplovin = ads.getString("native_applovin");
            MyApplication.interstitialApplovin = ads.getString("interstitial_applovin");
            ads.optString("rewarde_applovin");

            MyApplication.bannerAdmob = ads.getString("banner_admob");
            MyApplication.nativeAdmob = ads.getString("native_admob");
            MyApplication.interstitialAdmob = ads.getString("interstitial_admob");
            ads.optString("rewarde_admob");

            MyApplication.facebookBanner = ads.getString("facebook_banner");
            MyApplication.facebookNative = ads.getString("facebook_native");
            MyApplication.facebookInterstitial = ads.getString("facebook_interstitial");
            ads.optString("facebook_rewarde");


            MyApplication.ironsourceId = ads.getString("ironsource_id");


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
