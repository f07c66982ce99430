/*
 * Stand-in for myTarget (ad network SDK, not rebuilt here): serves the banners queued into it,
 * reports no ad when none is queued, and a tap on a registered view as the ad's click.
 */
package com.my.target.nativeads;

import android.content.Context;
import android.view.View;

import com.my.target.ads.CustomParams;
import com.my.target.nativeads.banners.NativePromoBanner;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NativeAd {

    public interface NativeAdListener {
        void onLoad(NativeAd ad);

        void onNoAd(String reason, NativeAd ad);

        void onClick(NativeAd ad);
    }

    private static final LinkedList<NativePromoBanner> QUEUE = new LinkedList<>();

    private final CustomParams customParams = new CustomParams();
    private final List<View> registeredViews = new ArrayList<>();
    private NativeAdListener listener;
    private NativePromoBanner banner;

    /**
     * Slot id and context are ignored here; the SDK requests ads for that slot.
     */
    public NativeAd(int slotId, Context context) {
    }

    public static void queue(NativePromoBanner banner) {
        QUEUE.add(banner);
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    /**
     * Does nothing here; in the SDK it chooses whether images load before onLoad.
     */
    public void setAutoLoadImages(boolean autoLoad) {
    }

    public void setAutoLoadVideo(boolean autoLoad) {
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        banner = QUEUE.poll();
        if (banner == null) {
            listener.onNoAd("No ad", this);
        } else {
            listener.onLoad(this);
        }
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    /**
     * A tap here only calls onClick; the SDK also opens the ad.
     */
    public void registerView(View view, List<View> clickableViews) {
        registeredViews.add(view);
        registeredViews.addAll(clickableViews);
        for (View clickable : registeredViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(NativeAd.this);
                }
            });
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }
}
