/*
 * Stand-in for AppLovin (ad network SDK, not rebuilt here): a native ad; its click opens its
 * click URL.
 */
package com.applovin.nativeAds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppLovinNativeAd {

    private final String title;
    private final String descriptionText;
    private final String ctaText;
    private final String iconUrl;
    private final String imageUrl;
    private final float starRating;
    private final String clickUrl;
    private final String impressionTrackingUrl;

    public AppLovinNativeAd(String title, String descriptionText, String ctaText, String iconUrl, String imageUrl,
                            float starRating, String clickUrl, String impressionTrackingUrl) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.ctaText = ctaText;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.starRating = starRating;
        this.clickUrl = clickUrl;
        this.impressionTrackingUrl = impressionTrackingUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getStarRating() {
        return starRating;
    }

    public String getImpressionTrackingUrl() {
        return impressionTrackingUrl;
    }

    public void launchClickTarget(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
