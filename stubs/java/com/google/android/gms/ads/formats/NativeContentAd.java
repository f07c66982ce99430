/*
 * Stand-in for AdMob (ad network SDK, not rebuilt here): a content ad.
 */
package com.google.android.gms.ads.formats;

import java.util.List;

/**
 * Concrete here with a public constructor, unlike the SDK's abstract class.
 */
public class NativeContentAd extends NativeAd {

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    private final Image logo;
    private final CharSequence advertiser;

    public NativeContentAd(CharSequence headline, CharSequence body, CharSequence callToAction, List<Image> images,
                           Image logo, CharSequence advertiser) {
        super(headline, body, callToAction, images);
        this.logo = logo;
        this.advertiser = advertiser;
    }

    public Image getLogo() {
        return logo;
    }

    public CharSequence getAdvertiser() {
        return advertiser;
    }
}
