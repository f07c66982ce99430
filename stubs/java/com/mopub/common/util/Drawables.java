/*
 * Stand-in for MoPub (ad network SDK, not rebuilt here): the privacy icon, a plain grey square.
 */
package com.mopub.common.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public enum Drawables {
    NATIVE_PRIVACY_INFORMATION_ICON;

    public Drawable createDrawable(Context context) {
        return new ColorDrawable(0xFF9E9E9E);
    }
}
