/*
 * Stand-in for StartApp (ad network SDK, not rebuilt here): the SDK's set-up.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {
    private static String appId;
    private static SDKAdPreferences preferences;

    public static void init(Activity activity, String id, SDKAdPreferences adPreferences, boolean returnAds) {
        appId = id;
        preferences = adPreferences;
    }
}
