/*
 * Stand-in for In Loco Media (ad network SDK, not rebuilt here): one ad; a click opens its click
 * URL, and its impression is counted once.
 */
package com.inlocomedia.android.ads.nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Holds one ad's texts, image URLs and rating, fixed at construction; performClick opens the click
 * URL as a new-task view intent and returns false when that URL is null, and registerImpression
 * only sets a flag.
 */
public class NativeAdResponse {

    private final String title;
    private final String highlightText;
    private final String description;
    private final String callToAction;
    private final String iconUrl;
    private final String mainImageUrl;
    private final float rating;
    private final String clickUrl;
    private boolean impressionRegistered;

    public NativeAdResponse(String title, String highlightText, String description, String callToAction,
                            String iconUrl, String mainImageUrl, float rating, String clickUrl) {
        this.title = title;
        this.highlightText = highlightText;
        this.description = description;
        this.callToAction = callToAction;
        this.iconUrl = iconUrl;
        this.mainImageUrl = mainImageUrl;
        this.rating = rating;
        this.clickUrl = clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public float getRating() {
        return rating;
    }

    /** Opens the ad's click URL; false when it has none. */
    public boolean performClick(Context context) {
        if (clickUrl == null) {
            return false;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public void registerImpression(Context context) {
        impressionRegistered = true;
    }
}
