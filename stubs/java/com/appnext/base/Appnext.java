/*
 * Stand-in for Appnext (ad network SDK, not rebuilt here): the SDK's set-up.
 */
package com.appnext.base;

import android.content.Context;

public class Appnext {
    private static boolean initialised;

    public static void init(Context context) {
        initialised = true;
    }
}
