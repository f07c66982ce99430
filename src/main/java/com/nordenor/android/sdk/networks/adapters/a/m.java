/*
 * Wraps the Start App native SDK as a static native ad. The constructor requires an Activity
 * context, initializes the SDK with age and gender preferences, and disables its splash screen.
 * load() requests one ad and passes a listener of type an, built with this adapter. fillNativeAd
 * is public: it stores the ad details and copies them into assets. Clicks and impressions are sent
 * explicitly through those stored details. render() installs a click handler,
 * sendImpressionsFromSupportNetwork sends the impression, and both do nothing until details have
 * been stored.
 */
package com.nordenor.android.sdk.networks.adapters.a;

import android.app.Activity;
import android.view.View;

import com.nordenor.android.sdk.listeners.an;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * Class for implementation Start App static (not video).
 */
public class m extends com.nordenor.android.sdk.nativeads.j {

    private NativeAdDetails nativeAdDetails;

    public m(AdClientNativeAd nativeAd, String appId, boolean adReturn) throws Exception {
        super(nativeAd);
        // Construction fails with an exception for any non-Activity context, because
        // StartAppSDK.init is given the context cast to Activity.
        if (!(nativeAd.getContext() instanceof Activity)) {
            throw new Exception("Context not is instance of Activity");
        }

        Activity activity = (Activity) nativeAd.getContext();
        StartAppSDK.init(activity, appId, getSdkAdPreferences(nativeAd.getParamParser().c()), adReturn);
        StartAppAd.disableSplash();
    }

    private SDKAdPreferences getSdkAdPreferences(TargetingParams params) {
        SDKAdPreferences preferences = new SDKAdPreferences();

        // Without targeting parameters, the preferences are returned with nothing set.
        if (params != null) {
            preferences.setAge(params.getAge());
            if (params.getGender() != null) {
                // Any non-null gender other than MALE maps to FEMALE.
                preferences.setGender(params.getGender() == Gender.MALE ? SDKAdPreferences.Gender.MALE : SDKAdPreferences.Gender.FEMALE);
            }
        }

        return preferences;
    }

    @Override
    public void load() throws Exception {
        // A new StartAppNativeAd is created on each load and is not kept in a field; later work
        // uses only the details passed to fillNativeAd.
        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(nativeAd.getContext());

        NativeAdPreferences nativeAdPreferences = new NativeAdPreferences();
        // Asks for exactly one ad per request.
        nativeAdPreferences.setAdsNumber(1);
        startAppNativeAd.loadAd(nativeAdPreferences, new an(nativeAd, this));
    }

    public void fillNativeAd(NativeAdDetails data) {
        this.nativeAdDetails = data;
        // The icon takes the primary image URL and the main image takes the secondary URL, both
        // sized 0 by 0.
        addImageAsset("icon_img", new com.nordenor.android.sdk.nativeads.e(data.getImageUrl(), 0, 0));
        addImageAsset("main_img", new com.nordenor.android.sdk.nativeads.e(data.getSecondaryImageUrl(), 0, 0));
        addTextAsset("title_asset", data.getTitle());
        addTextAsset("subtitle_asset", data.getCategory());
        addTextAsset("description_asset", data.getDescription());
        addTextAsset("rating_asset", String.valueOf(data.getRating()));
        // The call-to-action text is the name of the campaign action enum constant, not a display
        // label.
        addTextAsset("cta_asset", data.getCampaignAction().name());
    }

    @Override
    protected synchronized void render(AdClientNativeAdView adClientNativeAdView) {
        adClientNativeAdView.setSupportView(null);
        getNativeAd().getRenderer().setOnClickListener(adClientNativeAdView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before any details are stored are ignored.
                if (nativeAdDetails != null) {
                    nativeAdDetails.sendClick(getNativeAd().getContext());
                    // Each click builds its own delegate tagged START_APP to report it.
                    new com.nordenor.android.sdk.nativeads.a(com.nordenor.android.sdk.type.a.START_APP) {
                    }.onClickedAd(getNativeAd());
                }
            }
        });
        setSupportNetworkHasPrivacyIcon(false);
    }

    /**
     * Sends the impression and marks it as sent by the network only when details exist. Otherwise
     * the flag is left unchanged and nothing is reported.
     */
    @Override
    public synchronized void sendImpressionsFromSupportNetwork(AdClientNativeAdView adClientNativeAdView) {
        if (nativeAdDetails != null) {
            com.nordenor.android.sdk.nativeads.a delegate = new com.nordenor.android.sdk.nativeads.a(com.nordenor.android.sdk.type.a.START_APP) {
            };
            nativeAdDetails.sendImpression(getNativeAd().getContext());
            // The sent flag is set before onReceivedAd is reported to the delegate.
            setImpressionsSentBySupportNetwork(true);
            delegate.onReceivedAd(getNativeAd());
        }
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }
}
