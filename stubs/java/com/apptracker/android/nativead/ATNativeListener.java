/*
 * Stand-in for Leadbolt's AppTracker (ad network SDK, not rebuilt here).
 */
package com.apptracker.android.nativead;

import java.util.List;

public interface ATNativeListener {
    void onAdsLoaded(List<ATNativeAd> ads);

    void onAdsFailed(String error);

    void onAdClicked(ATNativeAd ad);
}
