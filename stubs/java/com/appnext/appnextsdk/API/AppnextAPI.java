/*
 * Stand-in for Appnext (ad network SDK, not rebuilt here): serves the queued ads of the asked
 * category, as many as the request asks, reports an error when there is none, opens the store
 * page of a clicked ad, and counts impressions.
 */
package com.appnext.appnextsdk.API;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class AppnextAPI {

    public interface AppnextAdListener {
        void onAdsLoaded(ArrayList<AppnextAd> ads);

        void onError(String error);
    }

    public interface OnAdOpened {
        void storeOpened();

        void onError(String error);
    }

    private static final LinkedList<AppnextAd> QUEUE = new LinkedList<>();
    private static final String PRIVACY_URL = "https://www.appnext.com/privacy_policy/index.html";

    private Context context;
    private AppnextAdListener adListener;
    private OnAdOpened onAdOpened;
    private int impressions;

    /**
     * The placement ID is ignored, so every instance draws from the same static queue; Appnext
     * serves ads for the given placement.
     */
    public AppnextAPI(Context context, String placementId) {
        this.context = context;
    }

    public static void queue(AppnextAd ad) {
        QUEUE.add(ad);
    }

    public void setAdListener(AppnextAdListener listener) {
        adListener = listener;
    }

    public void setOnAdOpenedListener(OnAdOpened listener) {
        onAdOpened = listener;
    }

    /**
     * Ads are handed over synchronously, before loadAds returns, whereas Appnext loads them over
     * the network.
     */
    public void loadAds(AppnextAdRequest request) {
        ArrayList<AppnextAd> ads = new ArrayList<>();
        Iterator<AppnextAd> queued = QUEUE.iterator();
        while (ads.size() < request.count && queued.hasNext()) {
            AppnextAd ad = queued.next();
            if (request.category == null || ad.getCategories().contains(request.category)) {
                ads.add(ad);
                queued.remove();
            }
        }
        if (ads.isEmpty()) {
            adListener.onError("No Ads");
        } else {
            adListener.onAdsLoaded(ads);
        }
    }

    public void adClicked(AppnextAd ad) {
        open(ad.appURL);
        if (onAdOpened != null) {
            onAdOpened.storeOpened();
        }
    }

    public void privacyClicked(AppnextAd ad) {
        open(PRIVACY_URL);
    }

    /**
     * Impressions are only counted in a local field here, whereas Appnext reports them to its
     * service.
     */
    public void adImpression(AppnextAd ad) {
        impressions++;
    }

    public void finish() {
        adListener = null;
        onAdOpened = null;
        context = null;
    }

    private void open(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
