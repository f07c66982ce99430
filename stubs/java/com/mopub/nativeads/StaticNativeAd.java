/*
 * Stand-in for MoPub (ad network SDK, not rebuilt here): a static native ad.
 */
package com.mopub.nativeads;

/**
 * Concrete here and built whole by its constructor; the SDK's StaticNativeAd is abstract and its
 * subclasses fill these values through setters.
 */
public class StaticNativeAd extends BaseNativeAd {

    private final String title;
    private final String text;
    private final String callToAction;
    private final String iconImageUrl;
    private final String mainImageUrl;
    private final Double starRating;
    private final String clickDestinationUrl;
    private final String privacyInformationIconClickThroughUrl;
    private final String privacyInformationIconImageUrl;

    public StaticNativeAd(String title, String text, String callToAction, String iconImageUrl, String mainImageUrl,
                          Double starRating, String clickDestinationUrl, String privacyInformationIconClickThroughUrl,
                          String privacyInformationIconImageUrl) {
        this.title = title;
        this.text = text;
        this.callToAction = callToAction;
        this.iconImageUrl = iconImageUrl;
        this.mainImageUrl = mainImageUrl;
        this.starRating = starRating;
        this.clickDestinationUrl = clickDestinationUrl;
        this.privacyInformationIconClickThroughUrl = privacyInformationIconClickThroughUrl;
        this.privacyInformationIconImageUrl = privacyInformationIconImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getClickDestinationUrl() {
        return clickDestinationUrl;
    }

    public String getPrivacyInformationIconClickThroughUrl() {
        return privacyInformationIconClickThroughUrl;
    }

    public String getPrivacyInformationIconImageUrl() {
        return privacyInformationIconImageUrl;
    }
}
