/*
 * Stand-in for Mobvista (ad network SDK, not rebuilt here): serves the campaigns queued into it,
 * as many as "ad_num" asks, reports an error when none is queued, and reports a tap on a
 * registered view as the campaign's click.
 */
package com.mobvista.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MvNativeHandler {

    private static final LinkedList<Campaign> QUEUE = new LinkedList<>();

    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener listener;

    public MvNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static void queue(Campaign campaign) {
        QUEUE.add(campaign);
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        int count = properties.containsKey("ad_num") ? (Integer) properties.get("ad_num") : 1;
        List<Campaign> campaigns = new ArrayList<>();
        while (campaigns.size() < count && !QUEUE.isEmpty()) {
            campaigns.add(QUEUE.poll());
        }
        if (campaigns.isEmpty()) {
            listener.onAdLoadError("no fill");
        } else {
            listener.onAdLoaded(campaigns, 0);
        }
    }

    /**
     * Only sets click listeners that report onAdClick; nothing opens the campaign here, unlike the
     * SDK, which handles the tap itself.
     */
    public void registerView(View view, List<View> clickableViews, final Campaign campaign) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(campaign);
                }
            }
        };
        view.setOnClickListener(click);
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(click);
        }
    }

    public void release() {
        listener = null;
    }
}
