/*
 * Stand-in for the native-ad SDK's network adapter base (not rebuilt here): keeps the assets and
 * flags that an adapter sets, and attaches the adapter to its ad.
 */
package com.nordenor.android.sdk.nativeads;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class j {

    protected final AdClientNativeAd nativeAd;
    private final Map<String, String> textAssets = new LinkedHashMap<>();
    private final Map<String, e> imageAssets = new LinkedHashMap<>();
    private boolean privacyIcon;
    private boolean impressionsSent;
    private boolean showedMinimalTime;

    public j(AdClientNativeAd nativeAd) throws Exception {
        this.nativeAd = nativeAd;
        nativeAd.setSupportAdapter(this);
    }

    public AdClientNativeAd getNativeAd() {
        return nativeAd;
    }

    public abstract void load() throws Exception;

    protected abstract void render(AdClientNativeAdView view);

    public abstract boolean waitForShowedMinimalTimeFromSupportNetwork();

    public void addTextAsset(String key, String text) {
        textAssets.put(key, text);
    }

    public void addImageAsset(String key, e image) {
        imageAssets.put(key, image);
    }

    public Map<String, String> getTextAssets() {
        return textAssets;
    }

    public Map<String, e> getImageAssets() {
        return imageAssets;
    }

    public void setSupportNetworkHasPrivacyIcon(boolean privacyIcon) {
        this.privacyIcon = privacyIcon;
    }

    public boolean isImpressionsSentBySupportNetwork() {
        return impressionsSent;
    }

    public void setImpressionsSentBySupportNetwork(boolean sent) {
        impressionsSent = sent;
    }

    public void setShowedMinimalTimeFromSupportNetwork(boolean showed) {
        showedMinimalTime = showed;
    }

    public void sendImpressionsFromSupportNetwork(AdClientNativeAdView view) {
    }

    public void destroy() {
        textAssets.clear();
        imageAssets.clear();
    }
}
