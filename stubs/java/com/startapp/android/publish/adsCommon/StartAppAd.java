/*
 * Stand-in for StartApp (ad network SDK, not rebuilt here): it shows no splash ad.
 */
package com.startapp.android.publish.adsCommon;

public class StartAppAd {
    public static void disableSplash() {
    }
}
