/*
 * Stand-in for Pubnative (ad network SDK, not rebuilt here): one ad; once a view is tracked, its
 * showing is the impression and a tap on it the click.
 */
package net.pubnative.sdk.core.request;

import android.view.View;

public class PNAdModel {

    public interface Listener {
        void onPNAdImpression(PNAdModel ad);

        void onPNAdClick(PNAdModel ad);
    }

    private final String title;
    private final String description;
    private final String callToAction;
    private final String iconUrl;
    private final String bannerUrl;
    private final float starRating;
    private final String contentInfoClickUrl;
    private View trackedView;

    public PNAdModel(String title, String description, String callToAction, String iconUrl, String bannerUrl,
                     float starRating, String contentInfoClickUrl) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.iconUrl = iconUrl;
        this.bannerUrl = bannerUrl;
        this.starRating = starRating;
        this.contentInfoClickUrl = contentInfoClickUrl;
    }

    public String getTitle() {
        return title;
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

    public String getBannerUrl() {
        return bannerUrl;
    }

    public float getStarRating() {
        return starRating;
    }

    public String getContentInfoClickUrl() {
        return contentInfoClickUrl;
    }

    public void startTracking(View view, final Listener listener) {
        trackedView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPNAdClick(PNAdModel.this);
            }
        });
        // Reports the impression as soon as tracking starts, unlike Pubnative, which reports it
        // only after the tracked view has been visible on screen.
        listener.onPNAdImpression(this);
    }

    public void stopTracking() {
        if (trackedView != null) {
            trackedView.setOnClickListener(null);
            trackedView = null;
        }
    }
}
