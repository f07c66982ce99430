/*
 * Stand-in for AdMob (ad network SDK, not rebuilt here): native ad options (none are used).
 */
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
