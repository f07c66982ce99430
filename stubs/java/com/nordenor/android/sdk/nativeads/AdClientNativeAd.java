/*
 * Stand-in for the native-ad SDK's core (not rebuilt here): one native ad slot. A network adapter
 * (a subclass of j) attaches itself when it is built; load() asks it for an ad, renderView() shows
 * the ad's assets in an AdClientNativeAdView, and the delegate's reports reach the listener.
 */
package com.nordenor.android.sdk.nativeads;

import android.content.Context;

import com.nordenor.android.sdk.type.TargetingParams;

public class AdClientNativeAd {

    /** Hears "loaded", "failed", "clicked" and "impression", each with the network's name. */
    public interface Listener {
        void onAdEvent(AdClientNativeAd ad, String event, String detail);
    }

    /** Gives the adapters the slot's targeting through c(). */
    public static class ParamParser {
        private TargetingParams targetingParams;

        public TargetingParams c() {
            return targetingParams;
        }
    }

    private final Context context;
    private final ParamParser paramParser = new ParamParser();
    private final AdClientNativeAdRenderer renderer = new AdClientNativeAdRenderer();
    private Listener listener;
    private j adapter;
    private boolean loaded;

    public AdClientNativeAd(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public ParamParser getParamParser() {
        return paramParser;
    }

    public AdClientNativeAdRenderer getRenderer() {
        return renderer;
    }

    public void setTargetingParams(TargetingParams params) {
        paramParser.targetingParams = params;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    void setSupportAdapter(j adapter) {
        this.adapter = adapter;
    }

    public void load() throws Exception {
        loaded = false;
        adapter.load();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Puts the text assets into the view's asset views, lets the network bind the view, and
     * tells it the view is shown. */
    public void renderView(AdClientNativeAdView view) {
        renderer.fillTextAssets(view, adapter.getTextAssets());
        adapter.render(view);
        adapter.sendImpressionsFromSupportNetwork(view);
    }

    void report(String event, String detail) {
        if ("loaded".equals(event)) {
            loaded = true;
        }
        if (listener != null) {
            listener.onAdEvent(this, event, detail);
        }
    }
}
