/*
 * Stand-in for AdMob (ad network SDK, not rebuilt here): an app install ad.
 */
package com.google.android.gms.ads.formats;

import java.util.List;

/**
 * Concrete here with a public constructor, unlike the SDK, where this class is abstract.
 */
public class NativeAppInstallAd extends NativeAd {

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }

    private final Image icon;
    private final Double starRating;
    private final CharSequence store;

    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction, List<Image> images,
                              Image icon, Double starRating, CharSequence store) {
        super(headline, body, callToAction, images);
        this.icon = icon;
        this.starRating = starRating;
        this.store = store;
    }

    public Image getIcon() {
        return icon;
    }

    public Double getStarRating() {
        return starRating;
    }

    public CharSequence getStore() {
        return store;
    }
}
