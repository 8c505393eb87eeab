/*
 * Sets up process-wide state at app start: installs MultiDex, enables vector resources through
 * AppCompat, picks AppLovin's MAX mediation and starts its SDK, then requests a JSON config with
 * Volley. The static fields hold ad types and unit ids; they begin with fixed defaults and are
 * overwritten by ConfigResponseListener once the response arrives, so code reading them earlier
 * sees the defaults.
 */
package com.pelvidor.fftools.open;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.exoplayer2.util.Util;

public class MyApplication extends MultiDexApplication  {

    public static String interstitialApplovin  = "1 ";
    public static String nativeApplovin  = " 1";
    public static  String bannerApplovin  = "1 ";

    public static String bannerAdmob = "1 ";
    public static String nativeAdmob =" 1";

    public static String facebookBanner =" 1";
    public static String facebookNative = "1 ";

    public static String bannerType = "1 ";
    public static String nativeType = " 1";
    public static String interstitialAdmob = "1 ";
    public static String facebookInterstitial = " 1";
    public static String interType = "1 ";
    public static String ironsourceId = "1 ";
    public static String unityId = " 1";


    /**
     * Target of the single GET request sent in onCreate.
     */
    public String configUrl = "https://app-config.example/skintols/ftool.json";


    @Override
    public void attachBaseContext(Context base) {
        // The base context must be attached before MultiDex.install, which works on the
        // application's context.
        super.attachBaseContext(base);
        MultiDex.install(this);
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        MultiDex.install(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate();
        // Set before initializeSdk so the chosen mediation provider applies to that
        // initialization.
        AppLovinSdk.getInstance( getApplicationContext() ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( getApplicationContext(), new AppLovinInitListener(this) );
        Util.getUserAgent(this, "MyApplication");
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        // A null body makes this a plain GET; Volley delivers the parsed JSON or the error to the
        // listeners on the main thread.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, configUrl, null, new ConfigResponseListener(this), new ConfigErrorListener(this));
        queue.add(jsonObjectRequest);
    }
}
