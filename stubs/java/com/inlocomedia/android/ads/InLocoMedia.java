/*
 * Stand-in for In Loco Media (ad network SDK, not rebuilt here): the SDK's set-up.
 */
package com.inlocomedia.android.ads;

import android.content.Context;

public class InLocoMedia {
    private static InLocoMediaOptions options;

    public static void init(Context context, InLocoMediaOptions inLocoMediaOptions) {
        options = inLocoMediaOptions;
    }
}
