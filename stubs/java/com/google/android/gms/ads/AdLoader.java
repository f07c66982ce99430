/*
 * Stand-in for AdMob (ad network SDK, not rebuilt here): serves the ads queued into it, in order,
 * to the listener of their format, and reports no fill when none is queued.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.LinkedList;

public class AdLoader {

    private static final LinkedList<NativeAd> QUEUE = new LinkedList<>();

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public static void queue(NativeAd ad) {
        QUEUE.add(ad);
    }

    /**
     * The request is ignored and the answer comes synchronously from the shared queue, whereas
     * AdMob's loader fetches asynchronously for the ad unit and request.
     */
    public void loadAd(AdRequest request) {
        NativeAd ad = QUEUE.poll();
        if (ad instanceof NativeAppInstallAd && builder.appInstallListener != null) {
            ad.setAdListener(builder.adListener);
            builder.appInstallListener.onAppInstallAdLoaded((NativeAppInstallAd) ad);
        } else if (ad instanceof NativeContentAd && builder.contentListener != null) {
            ad.setAdListener(builder.adListener);
            builder.contentListener.onContentAdLoaded((NativeContentAd) ad);
        } else if (builder.adListener != null) {
            builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public static class Builder {
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener;

        /**
         * The context and ad unit ID are dropped in this stub; AdMob needs the ad unit ID to know
         * which ads to serve.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * The options are ignored here, unlike AdMob, which applies them to the ads it returns.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
