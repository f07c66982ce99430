/*
 * Stand-in for Facebook Audience Network (ad network SDK, not rebuilt here): a native ad. load
 * takes the content of the next ad queued into the network, or reports no fill; a registered view
 * logs the impression and reports taps as clicks.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NativeAd implements Ad {

    public static class Image {
        private final String url;
        private final int width;
        private final int height;

        public Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class Rating {
        private final double value;
        private final double scale;

        public Rating(double value, double scale) {
            this.value = value;
            this.scale = scale;
        }

        public double getValue() {
            return value;
        }

        public double getScale() {
            return scale;
        }
    }

    /** What one served ad shows. */
    public static class Content {
        String title;
        String subtitle;
        String body;
        String callToAction;
        String socialContext;
        Image icon;
        Image coverImage;
        Rating starRating;
        String adChoicesLinkUrl;
        Image adChoicesIcon;

        public Content(String title, String subtitle, String body, String callToAction, String socialContext,
                       Image icon, Image coverImage, Rating starRating, String adChoicesLinkUrl, Image adChoicesIcon) {
            this.title = title;
            this.subtitle = subtitle;
            this.body = body;
            this.callToAction = callToAction;
            this.socialContext = socialContext;
            this.icon = icon;
            this.coverImage = coverImage;
            this.starRating = starRating;
            this.adChoicesLinkUrl = adChoicesLinkUrl;
            this.adChoicesIcon = adChoicesIcon;
        }
    }

    private static final LinkedList<Content> QUEUE = new LinkedList<>();

    private final List<View> registeredViews = new ArrayList<>();
    private AdListener listener;
    private Content content;

    /**
     * Context and placement ID are dropped here, and every NativeAd takes from one static queue;
     * the Audience Network SDK uses the placement ID to choose which ad is requested.
     */
    public NativeAd(Context context, String placementId) {
    }

    public static void queue(Content content) {
        QUEUE.add(content);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        // The result comes synchronously, before loadAd returns, from the shared queue; the
        // Audience Network SDK fetches over the network and calls the listener later.
        content = QUEUE.poll();
        if (content == null) {
            listener.onError(this, AdError.NO_FILL);
        } else {
            listener.onAdLoaded(this);
        }
    }

    @Override
    public void destroy() {
        unregisterView();
        content = null;
    }

    public void registerViewForInteraction(View view) {
        registerViewForInteraction(view, Collections.singletonList(view));
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        registeredViews.addAll(clickableViews);
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap here only reports the click, whereas the Audience Network SDK also
                    // opens the ad's destination.
                    listener.onAdClicked(NativeAd.this);
                }
            });
        }
        // The impression is logged at once on registration in this stub, whereas the Audience
        // Network SDK logs it when the ad's view is seen on screen.
        listener.onLoggingImpression(this);
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    public String getAdTitle() {
        return content.title;
    }

    public String getAdSubtitle() {
        return content.subtitle;
    }

    public String getAdBody() {
        return content.body;
    }

    public String getAdCallToAction() {
        return content.callToAction;
    }

    public String getAdSocialContext() {
        return content.socialContext;
    }

    public Image getAdIcon() {
        return content.icon;
    }

    public Image getAdCoverImage() {
        return content.coverImage;
    }

    public Rating getAdStarRating() {
        return content.starRating;
    }

    public String getAdChoicesLinkUrl() {
        return content.adChoicesLinkUrl;
    }

    public Image getAdChoicesIcon() {
        return content.adChoicesIcon;
    }
}
