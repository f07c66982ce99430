/*
 * Stand-in for StartApp (ad network SDK, not rebuilt here).
 */
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.ads.nativead.StartAppNativeAd;

public interface AdEventListener {
    void onReceiveAd(StartAppNativeAd ad);

    void onFailedToReceiveAd(StartAppNativeAd ad);
}
