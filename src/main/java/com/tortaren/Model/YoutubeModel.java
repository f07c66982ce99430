package com.tortaren.Model;

/**
 * One row of the videos list: a video, or an ad row (isBannerAds) of the network adsType names.
 */
public class YoutubeModel {
    public String id;
    public String videoId;
    public String channelTitle;
    public String title;
    public String description;
    public String thumbImg;
    public String channelId;
    public String publishedDate;
    public boolean isBannerAds;
    public int adsType;
}
