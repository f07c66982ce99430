/*
 * Stand-in for Leadbolt's AppTracker (ad network SDK, not rebuilt here): the session, the user's
 * targeting, and the loading of the ads queued into it; no fill when none is queued.
 */
package com.apptracker.android.track;

import android.content.Context;

import com.apptracker.android.nativead.ATNativeAd;
import com.apptracker.android.nativead.ATNativeAdOptions;
import com.apptracker.android.nativead.ATNativeListener;

import java.util.Collections;
import java.util.LinkedList;

public class AppTracker {

    private static final LinkedList<ATNativeAd> QUEUE = new LinkedList<>();

    private static ATNativeListener nativeListener;
    private static String apiKey;
    private static String ageRange;
    private static String gender;

    public static void queue(ATNativeAd ad) {
        QUEUE.add(ad);
    }

    public static void setNativeListener(ATNativeListener listener) {
        nativeListener = listener;
    }

    public static ATNativeListener getNativeListener() {
        return nativeListener;
    }

    public static void startSession(Context context, String key) {
        apiKey = key;
    }

    public static void setAgeRange(String range) {
        ageRange = range;
    }

    /** The age range the session's ads are asked for, e.g. "18-35" or "25+". */
    public static String getAgeRange() {
        return ageRange;
    }

    public static void setGender(String value) {
        gender = value;
    }

    public static void loadNativeAds(ATNativeAdOptions options) {
        ATNativeAd ad = QUEUE.poll();
        if (ad == null) {
            nativeListener.onAdsFailed("No ads");
        } else {
            nativeListener.onAdsLoaded(Collections.singletonList(ad));
        }
    }
}
