/*
 * Stand-in for InMobi (ad network SDK, not rebuilt here): serves the ad contents (JSON, as the
 * network sends them) queued into it and reports a failure when none is queued. A bound ad counts
 * its impression once the view is shown; a click opens the content's landing URL.
 */
package com.inmobi.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;

import java.util.LinkedList;
import java.util.Map;
import java.util.WeakHashMap;

public class InMobiNative {

    public interface NativeAdListener {
        void onAdLoadSucceeded(InMobiNative ad);

        void onAdLoadFailed(InMobiNative ad, String status);

        void onUserLeftApplication(InMobiNative ad);
    }

    public interface NativeAdEventsListener {
        void onAdImpressed(InMobiNative ad);
    }

    private static final LinkedList<JSONObject> QUEUE = new LinkedList<>();
    private static final Map<View, InMobiNative> BOUND = new WeakHashMap<>();

    private final Activity activity;
    private final NativeAdListener listener;
    private NativeAdEventsListener eventsListener;
    private JSONObject adContent;

    public InMobiNative(Activity activity, long placementId, NativeAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static void queue(JSONObject adContent) {
        QUEUE.add(adContent);
    }

    public void load() {
        adContent = QUEUE.poll();
        if (adContent == null) {
            listener.onAdLoadFailed(this, "NO_FILL");
        } else {
            listener.onAdLoadSucceeded(this);
        }
    }

    public JSONObject getAdContent() {
        return adContent;
    }

    public void setNativeAdEventListener(NativeAdEventsListener listener) {
        eventsListener = listener;
    }

    public static void bind(final View view, final InMobiNative ad) {
        BOUND.put(view, ad);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (BOUND.get(view) == ad && ad.eventsListener != null) {
                    ad.eventsListener.onAdImpressed(ad);
                }
            }
        });
    }

    public static void unbind(View view) {
        BOUND.remove(view);
    }

    public void reportAdClickAndOpenLandingPage(Map<String, String> params) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adContent.optString("landingURL"))));
        listener.onUserLeftApplication(this);
    }
}
