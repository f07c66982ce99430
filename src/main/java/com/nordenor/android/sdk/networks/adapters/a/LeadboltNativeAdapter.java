/*
 * Loads Leadbolt native ads through the static AppTracker API. load() registers a u listener built
 * with this adapter, starts a session with the API key, sets age range and gender from targeting,
 * and requests ads at 1024 by 768. fillNative() stores an ATNativeAd and copies its fields into
 * assets; render() registers the view for interaction with it and destroy() unregisters it.
 * Impressions are reported through the same listener.
 */
package com.nordenor.android.sdk.networks.adapters.a;

import com.nordenor.android.sdk.listeners.u;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.util.AdClientLog;
import com.apptracker.android.nativead.ATNativeAd;
import com.apptracker.android.nativead.ATNativeAdOptions;
import com.apptracker.android.track.AppTracker;

public class LeadboltNativeAdapter extends com.nordenor.android.sdk.nativeads.j {

    private String apiKey;

    /**
     * Created in load(); sendImpressionsFromSupportNetwork uses it, so load() must run first.
     */
    u nativeAdListener;

    private ATNativeAd atNativeAd;

    public LeadboltNativeAdapter(final AdClientNativeAd nativeAd, final String apiKey)
            throws Exception {
        super(nativeAd);

        this.apiKey = apiKey;
    }

    @Override
    public void load() throws Exception {
        nativeAdListener = new u(nativeAd, this);
        // The listener is set before the session starts and before loadNativeAds, so it is in
        // place when ads are requested.
        AppTracker.setNativeListener(nativeAdListener);

        AppTracker.startSession(nativeAd.getContext().getApplicationContext(), apiKey);


        if (this.getNativeAd().getParamParser().c() != null) {

            // Min and max give a range such as "18-35", min alone gives "18+", and with no min a
            // single age of 25 gives "25+". Values of 0 or less count as unset.
            if (this.getNativeAd().getParamParser().c().getMinAge() > 0) {
                StringBuilder strAge = new StringBuilder();
                strAge.append(this.getNativeAd().getParamParser().c().getMinAge());
                if (this.getNativeAd().getParamParser().c().getMaxAge() > 0) {
                    strAge.append("-").append(this.getNativeAd().getParamParser().c().getMaxAge());
                } else {
                    strAge.append("+");
                }

                AppTracker.setAgeRange(strAge.toString());
            } else if (this.getNativeAd().getParamParser().c().getAge() > 0) {
                AppTracker.setAgeRange(this.getNativeAd().getParamParser().c().getAge() + "+");
            }

            if (this.getNativeAd().getParamParser().c().getGender() != null) {
                // Any gender other than MALE is sent as "Female".
                AppTracker.setGender(this.getNativeAd().getParamParser().c().getGender() == Gender.MALE ? "Male" : "Female");
            }

        }

        ATNativeAdOptions options = new ATNativeAdOptions();
        options.setWidth(1024);
        options.setHeight(768);

        AppTracker.loadNativeAds(options);
    }

    public void fillNative(ATNativeAd atNativeAd) {
        // Kept so render() and destroy() can register and unregister the view.
        this.atNativeAd = atNativeAd;

        addImageAsset("icon_img",
                new com.nordenor.android.sdk.nativeads.e(atNativeAd.getIconUrl(), 0, 0));
        addImageAsset("main_img",
                new com.nordenor.android.sdk.nativeads.e(atNativeAd.getMediaUrl(), 0, 0));
        addTextAsset("title_asset",
                atNativeAd.getTitle());
        addTextAsset("description_asset",
                atNativeAd.getDescription());
        addTextAsset("cta_asset",
                atNativeAd.getCallToAction());

    }

    @Override
    protected void render(AdClientNativeAdView adClientNativeAdView) {
        AdClientLog.d("AdClientSDK", "[LEADBOLT]: render");

        adClientNativeAdView.setSupportView(null);

        // Only registers when an ad was filled; otherwise the view gets no network interaction.
        if (atNativeAd != null) {
            atNativeAd.registerViewForInteraction(adClientNativeAdView);
        }

        this.setSupportNetworkHasPrivacyIcon(false);
    }

    @Override
    public void destroy() {
        // The view is unregistered before the shared destroy runs.
        if (atNativeAd != null) {
            atNativeAd.unregisterView();
        }
        super.destroy();
    }

    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        // Always true, so the shared code treats impressions as sent by the network whatever state
        // the flag setters hold.
        return true;
    }

    @Override
    public synchronized void sendImpressionsFromSupportNetwork(AdClientNativeAdView viewNativeAd) {
        AdClientLog.d("AdClientSDK", "[LEADBOLT]: sendImpressions");

        // Reports through the listener on every call; this method itself keeps no guard against
        // repeats.
        nativeAdListener.onReceivedAd(nativeAd);
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }
}
