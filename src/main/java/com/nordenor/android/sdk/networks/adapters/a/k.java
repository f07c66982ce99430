/*
 * Wraps the myTarget native SDK as a static native ad. Nothing is requested until load(), which
 * builds a fresh NativeAd for the slot, applies age, gender and language targeting, turns off
 * automatic image and video downloads, and starts the request. The listener reports no-fill, load
 * and click events through a delegate tagged MY_TARGET. On load it copies the banner's texts,
 * image URLs and image sizes into assets. render() and destroy() act on the NativeAd from the
 * latest load() call, and skip it when load() has not run.
 */
package com.nordenor.android.sdk.networks.adapters.a;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.my.target.ads.CustomParams;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.models.ImageData;

/**
 * Class for implementation My Target static (not video).
 */
public class k extends com.nordenor.android.sdk.nativeads.j {

    private int slotId;
    private NativeAd myTargetNativeAd;

    public k(AdClientNativeAd nativeAd, int slotId) throws Exception {
        super(nativeAd);
        this.slotId = slotId;
    }

    /**
     * Copies only the targeting fields that are set: age above 0, a non-null gender and a non-null
     * language. If either argument is null, nothing is changed.
     */
    private void setUpCustomParams(CustomParams customParams, TargetingParams targetingParams) {
        if (customParams != null && targetingParams != null) {
            if (targetingParams.getAge() > 0) {
                customParams.setAge(targetingParams.getAge());
            }
            // Any non-null gender other than MALE is sent as code 2.
            if (targetingParams.getGender() != null) {
                // 1 = male, 2 = female
                customParams.setGender(targetingParams.getGender() == Gender.MALE ? 1 : 2);
            }
            if (targetingParams.getLanguage() != null) {
                customParams.setLang(targetingParams.getLanguage());
            }
        }
    }

    @Override
    public void load() throws Exception {
        // Each call builds a new NativeAd in the field, so render() and destroy() afterwards act
        // on this latest instance.
        myTargetNativeAd = new NativeAd(slotId, getNativeAd().getContext().getApplicationContext());
        setUpCustomParams(myTargetNativeAd.getCustomParams(), getNativeAd().getParamParser().c());
        // The SDK is told not to download images or video; only their URLs and sizes are passed on
        // as assets.
        myTargetNativeAd.setAutoLoadImages(false);
        myTargetNativeAd.setAutoLoadVideo(false);
        myTargetNativeAd.setListener(new NativeAd.NativeAdListener() {

            com.nordenor.android.sdk.nativeads.a delegate = new com.nordenor.android.sdk.nativeads.a(com.nordenor.android.sdk.type.a.MY_TARGET) {
            };

            @Override
            public void onNoAd(String reason, NativeAd nativeAd) {
                // The no-fill reason string from the SDK is forwarded with the failure.
                delegate.onFailedToReceiveAd(getNativeAd(), reason);
            }

            @Override
            public void onLoad(NativeAd nativeAd) {
                // Assets are filled before onLoadedAd is reported, so they are already in place
                // when the load is announced.
                fillNative(nativeAd);
                delegate.onLoadedAd(getNativeAd(), true);
            }

            @Override
            public void onClick(NativeAd nativeAd) {
                delegate.onClickedAd(getNativeAd());
            }
        });
        myTargetNativeAd.load();
    }

    /**
     * The parameter shadows the field of the same name, so the banner is read from the instance
     * the listener received.
     */
    private void fillNative(NativeAd myTargetNativeAd) {
        NativePromoBanner banner = myTargetNativeAd.getBanner();
        String title = banner.getTitle();
        addTextAsset("title_asset", title);

        String desc = banner.getDescription();
        addTextAsset("description_asset", desc);

        ImageData iconImageData = banner.getIcon();
        // Unlike the Mobvista and Start App adapters, each image carries the real width and height
        // reported by the SDK.
        addImageAsset("icon_img",
                new com.nordenor.android.sdk.nativeads.e(iconImageData.getUrl(), iconImageData.getWidth(), iconImageData.getHeight()));

        ImageData imageData = banner.getImage();
        addImageAsset("main_img",
                new com.nordenor.android.sdk.nativeads.e(imageData.getUrl(), imageData.getWidth(), imageData.getHeight()));

        String cta = banner.getCtaText();
        addTextAsset("cta_asset", cta);

        // Which extra assets are added depends on the navigation type. "store" adds the rating and
        // uses the category as subtitle, "web" uses the domain as subtitle, and any other value
        // adds neither.
        if (banner.getNavigationType().equals("store")) {
            addTextAsset("rating_asset", String.valueOf(banner.getRating()));

            String category = banner.getCategory();
            addTextAsset("subtitle_asset", category);
        } else if (banner.getNavigationType().equals("web")) {
            String siteName = banner.getDomain();
            addTextAsset("subtitle_asset", siteName);
        }
    }

    @Override
    protected void render(final AdClientNativeAdView adClientNativeAdView) {
        if (myTargetNativeAd != null) {
            // Any earlier view registration is dropped before the new view and its clickable
            // children are registered.
            myTargetNativeAd.unregisterView();
            myTargetNativeAd.registerView(adClientNativeAdView, getNativeAd().getRenderer()
                    .getClickableViews(adClientNativeAdView));
        }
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
        if (myTargetNativeAd != null) {
            myTargetNativeAd.unregisterView();
        }
        // With the field null, a later render() skips registration until load() runs again.
        myTargetNativeAd = null;
        super.destroy();
    }
}
