/*
 * Stand-in for StartApp (ad network SDK, not rebuilt here): one ad; its click opens its click URL.
 */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class NativeAdDetails {

    public enum CampaignAction {
        OPEN_MARKET, LAUNCH_APP
    }

    private final String title;
    private final String description;
    private final String category;
    private final String imageUrl;
    private final String secondaryImageUrl;
    private final float rating;
    private final CampaignAction campaignAction;
    private final String clickUrl;
    private boolean impressionSent;

    public NativeAdDetails(String title, String description, String category, String imageUrl, String secondaryImageUrl,
                           float rating, CampaignAction campaignAction, String clickUrl) {
        this.title = title;
        this.description = description;
        this.category = category;
        this.imageUrl = imageUrl;
        this.secondaryImageUrl = secondaryImageUrl;
        this.rating = rating;
        this.campaignAction = campaignAction;
        this.clickUrl = clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSecondaryImageUrl() {
        return secondaryImageUrl;
    }

    public float getRating() {
        return rating;
    }

    public CampaignAction getCampaignAction() {
        return campaignAction;
    }

    public void sendClick(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Only sets a flag that nothing reads, unlike StartApp, whose sendImpression reports the
     * impression to its servers.
     */
    public void sendImpression(Context context) {
        impressionSent = true;
    }
}
