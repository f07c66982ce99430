/*
 * Stand-in for Mobvista (ad network SDK, not rebuilt here): one campaign's ad.
 */
package com.mobvista.msdk.out;

/**
 * Holds one campaign's app name, description, call-to-action, image URLs and rating, fixed at
 * construction.
 */
public class Campaign {

    private final String appName;
    private final String appDesc;
    private final String adCall;
    private final String iconUrl;
    private final String imageUrl;
    private final double rating;

    public Campaign(String appName, String appDesc, String adCall, String iconUrl, String imageUrl, double rating) {
        this.appName = appName;
        this.appDesc = appDesc;
        this.adCall = adCall;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.rating = rating;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAdCall() {
        return adCall;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getRating() {
        return rating;
    }
}
