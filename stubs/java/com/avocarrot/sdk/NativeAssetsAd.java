/*
 * Stand-in for Avocarrot (ad network SDK, not rebuilt here): serves the assets queued into it,
 * reports an error when none is queued, shows bound assets in their views (the showing is the
 * impression) and reports clicks.
 */
package com.avocarrot.sdk;

import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.LinkedList;

public class NativeAssetsAd {

    private static final LinkedList<NativeAssets> QUEUE = new LinkedList<>();

    private final NativeAssetsAdCallback callback;

    NativeAssetsAd(NativeAssetsAdCallback callback) {
        this.callback = callback;
    }

    public static void queue(NativeAssets assets) {
        QUEUE.add(assets);
    }

    /**
     * Loads synchronously from the static queue, whereas Avocarrot fetches over the network and
     * calls back later.
     */
    public void loadAd() {
        NativeAssets assets = QUEUE.poll();
        if (assets == null) {
            callback.onAdError(AdError.NO_FILL);
        } else {
            callback.onAdLoaded(this, Collections.singletonList(assets));
        }
    }

    public void bindView(AdLayout layout, final NativeAssets assets) {
        setText(layout.title, assets.getTitle());
        setText(layout.text, assets.getText());
        setText(layout.callToAction, assets.getCallToAction());
        for (View clickable : layout.clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleClick(assets);
                }
            });
        }
        callback.onAdImpression();
    }

    public void handleClick(NativeAssets assets) {
        callback.onAdClicked();
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static class Configuration {
        public static class Builder {
            NativeAssetsAdCallback callback;

            /**
             * The API key and ad unit ID are ignored in this stub; Avocarrot uses them to identify
             * the app and the placement.
             */
            public Builder setApiKey(String apiKey) {
                return this;
            }

            public Builder setAdUnitId(String adUnitId) {
                return this;
            }

            public Builder setCallback(NativeAssetsAdCallback callback) {
                this.callback = callback;
                return this;
            }
        }
    }
}
