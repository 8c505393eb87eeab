/*
 * Receives the AppLovin SDK's initialization callback but keeps no state and does nothing when it
 * fires.
 */
package com.pelvidor.fftools.open;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {


    public AppLovinInitListener(MyApplication myApplication) {

    }

    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {


    }


}
