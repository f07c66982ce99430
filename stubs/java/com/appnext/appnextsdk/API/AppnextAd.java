/*
 * Stand-in for Appnext (ad network SDK, not rebuilt here): one ad.
 */
package com.appnext.appnextsdk.API;

public class AppnextAd {

    private final String bannerID;
    private final String campaignID;
    private final String adTitle;
    private final String adDescription;
    private final String categories;
    private final String imageURL;
    private final String wideImageURL;
    private final String storeRating;
    private final String storeDownloads;
    final String appURL;

    public AppnextAd(String bannerID, String campaignID, String adTitle, String adDescription, String categories,
                     String imageURL, String wideImageURL, String storeRating, String storeDownloads, String appURL) {
        this.bannerID = bannerID;
        this.campaignID = campaignID;
        this.adTitle = adTitle;
        this.adDescription = adDescription;
        this.categories = categories;
        this.imageURL = imageURL;
        this.wideImageURL = wideImageURL;
        this.storeRating = storeRating;
        this.storeDownloads = storeDownloads;
        this.appURL = appURL;
    }

    public String getBannerID() {
        return bannerID;
    }

    public String getCampaignID() {
        return campaignID;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getCategories() {
        return categories;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getWideImageURL() {
        return wideImageURL;
    }

    public String getStoreRating() {
        return storeRating;
    }

    public String getStoreDownloads() {
        return storeDownloads;
    }
}
