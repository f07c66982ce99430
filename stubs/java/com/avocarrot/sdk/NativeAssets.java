/*
 * Stand-in for Avocarrot (ad network SDK, not rebuilt here): one ad's assets.
 */
package com.avocarrot.sdk;

import java.util.List;

public class NativeAssets {

    public static class AdChoices {
        private final String iconUrl;
        private final String redirectionUrl;

        public AdChoices(String iconUrl, String redirectionUrl) {
            this.iconUrl = iconUrl;
            this.redirectionUrl = redirectionUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getRedirectionUrl() {
            return redirectionUrl;
        }
    }

    private final String title;
    private final String text;
    private final String callToAction;
    private final String iconUrl;
    private final String imageUrl;
    private final AdChoices adChoices;
    private final List<String> impressionUrls;

    public NativeAssets(String title, String text, String callToAction, String iconUrl, String imageUrl,
                        AdChoices adChoices, List<String> impressionUrls) {
        this.title = title;
        this.text = text;
        this.callToAction = callToAction;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.adChoices = adChoices;
        this.impressionUrls = impressionUrls;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public AdChoices getAdChoices() {
        return adChoices;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }
}
