/*
 * Stand-in for the native-ad SDK's log (not rebuilt here): writes to Android's log.
 */
package com.nordenor.android.sdk.util;

import android.util.Log;

public class AdClientLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
