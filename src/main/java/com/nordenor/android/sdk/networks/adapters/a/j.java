/*
 * Wraps the Mobvista native SDK as a static native ad for the surrounding ad client. The
 * constructor initializes the SDK with the app credentials, builds a handler for one placement and
 * attaches a listener. load() then asks that handler for ads. The listener copies the first
 * returned campaign into text and image assets, keeps that campaign, and reports success, failure
 * or clicks through a delegate tagged MOBVISTA. render() binds the clickable views together with
 * the campaign stored by the last successful load, and destroy() releases the handler and drops
 * the campaign.
 */
package com.nordenor.android.sdk.networks.adapters.a;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.NativeListener;

import java.util.List;
import java.util.Map;

/**
 * Class for implementation Mobvista static (not video).
 */
public class j extends com.nordenor.android.sdk.nativeads.j {
    private MvNativeHandler nativeHandle;
    private Campaign mCampaign;

    public j(AdClientNativeAd nativeAd, String applicationId, String applicationKey, String placementId) throws Exception {
        super(nativeAd);
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, String> map = sdk.getMVConfigurationMap(applicationId, applicationKey);
        // The SDK is initialized before the handler is built, and both use the application context
        // rather than the ad's own context.
        sdk.init(map, nativeAd.getContext().getApplicationContext());

        Map<String, Object> properties = MvNativeHandler.getNativeProperties(placementId);
        // Requests a single ad per load, which matches onAdLoaded reading only the first campaign.
        properties.put("ad_num", 1);
        nativeHandle = new MvNativeHandler(properties, nativeAd.getContext().getApplicationContext());
        nativeHandle.setAdListener(new NativeListener.NativeAdListener() {

            final com.nordenor.android.sdk.nativeads.a delegate =  new com.nordenor.android.sdk.nativeads.a(com.nordenor.android.sdk.type.a.MOBVISTA) {};

            @Override
            public void onAdLoaded(List<Campaign> campaigns, int i) {
                // A null or empty campaign list is reported as a failure with a message, not as a
                // load.
                if(campaigns != null && campaigns.size() > 0) {
                    fillNativeAd(campaigns.get(0));
                    // The campaign is kept for render(), which passes it to registerView along
                    // with the clickable views.
                    mCampaign = campaigns.get(0);
                    delegate.onLoadedAd(nativeAd, true);
                } else {
                    delegate.onFailedToReceiveAd(nativeAd, "No campaign...");
                }
            }

            @Override
            public void onAdLoadError(String s) {
                // The SDK's error string is not forwarded; the failure is reported without a
                // reason.
                delegate.onFailedToReceiveAd(nativeAd);
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {
            }

            @Override
            public void onAdClick(Campaign campaign) {
                delegate.onClickedAd(nativeAd);
            }
        });
    }

    @Override
    public void load() throws Exception {
        nativeHandle.load();
    }

    private void fillNativeAd(Campaign data) {
        // No width or height is read from the campaign, so both images are passed as 0 by 0.
        addImageAsset("icon_img", new com.nordenor.android.sdk.nativeads.e(data.getIconUrl(),0,0));
        addImageAsset("main_img", new com.nordenor.android.sdk.nativeads.e(data.getImageUrl(),0,0));
        addTextAsset("title_asset", data.getAppName());
        addTextAsset("description_asset", data.getAppDesc());
        // The numeric rating becomes text through String.valueOf, for example 4.5 becomes "4.5".
        addTextAsset("rating_asset", String.valueOf(data.getRating()));
        addTextAsset("cta_asset", data.getAdCall());
    }

    @Override
    protected synchronized void render(AdClientNativeAdView adClientNativeAdView) {
        MvNativeHandler nativeHandler = nativeHandle;
        adClientNativeAdView.setSupportView(null);
        if (nativeHandler != null) {
            nativeHandler.registerView(adClientNativeAdView, getNativeAd().getRenderer().
                    getClickableViews(adClientNativeAdView), mCampaign);
        }
        // Marks this network as not supplying its own privacy icon, unlike the Pubnative adapter,
        // which sets it to true.
        setSupportNetworkHasPrivacyIcon(false);
    }

    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        return true;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    @Override
    public void destroy() {
        if (nativeHandle != null) {
            nativeHandle.release();
        }
        // The campaign reference is cleared before the base class teardown runs.
        mCampaign = null;
        super.destroy();
    }

}
