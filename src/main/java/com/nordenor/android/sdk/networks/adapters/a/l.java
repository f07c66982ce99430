/*
 * Wraps Pubnative as a static native ad. A listener of type ag is created once in the constructor
 * and shared by load, render and destroy. load() first pushes the targeting parameters and the
 * COPPA flag through static Pubnative calls, then starts a request with the app token and
 * placement that reports to that listener. render() hands the view to the listener's
 * startTracking. When the layout has a privacy icon view, render() also makes that view open the
 * listener's content-info URL in a VIEW intent.
 */
package com.nordenor.android.sdk.networks.adapters.a;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.nordenor.android.sdk.listeners.ag;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.type.TargetingParams;

import java.util.ArrayList;

import net.pubnative.sdk.core.Pubnative;
import net.pubnative.sdk.core.request.PNAdTargetingModel;
import net.pubnative.sdk.core.request.PNRequest;

/**
 * Class for implementation Pubnative static (not video).
 */
public class l extends com.nordenor.android.sdk.nativeads.j {

    private String appToken;
    private String placementName;
    private ag listener;

    public l(AdClientNativeAd nativeAd, String appToken, String placementName) throws Exception {
        super(nativeAd);
        this.appToken = appToken;
        this.placementName = placementName;
        listener = new ag(getNativeAd(), this);
    }

    /**
     * Targeting goes through static Pubnative calls rather than onto the request object. The model
     * is passed even when there are no parameters, in which case it has no fields set.
     */
    private void setUpCustomParams() {
        TargetingParams params = getNativeAd().getParamParser().c();
        PNAdTargetingModel targetingModel = new PNAdTargetingModel();
        if (params != null) {
            Pubnative.setCoppaMode(params.isForChildren());
            if (params.getAge() > 0) {
                targetingModel.age = params.getAge();
            }
            if (params.getGender() != null) {
                // Gender is sent as the enum constant's name, for example "MALE".
                targetingModel.gender = params.getGender().name();
            }
            if (params.getInterests() != null) {
                // Interests are copied into a new ArrayList, so the model does not hold the
                // parameters' own collection.
                targetingModel.interests = new ArrayList<>(params.getInterests());
            }
        }
        Pubnative.setTargeting(targetingModel);
    }

    @Override
    public void load() throws Exception {
        setUpCustomParams();
        PNRequest request = new PNRequest();
        // Unlike the Mobvista and myTarget adapters, the request gets the ad's own context rather
        // than the application context.
        request.start(getNativeAd().getContext(), appToken, placementName, listener);
    }

    @Override
    protected void render(AdClientNativeAdView adClientNativeAdView) {
        adClientNativeAdView.setSupportView(null);
        listener.startTracking(adClientNativeAdView);

        final ImageView privacyView = (ImageView) getNativeAd().getRenderer().
                getViewByKey(adClientNativeAdView, "privacy_icon_img_asset");
        // Only layouts with a view under the privacy icon key get a click handler, and the cast
        // requires that view to be an ImageView.
        if (privacyView != null) {
            privacyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read from the listener at click time, not when the view is
                    // rendered.
                    String url = listener.getContentInfoClickUrl();
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    nativeAd.getContext().startActivity(i);
                }
            });
        }
        // Set to true here, whereas the other adapters set false, because this adapter wires up
        // the privacy icon itself.
        setSupportNetworkHasPrivacyIcon(true);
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
        // Tracking is stopped on the shared listener before the base class teardown.
        listener.stopTracking();
        super.destroy();
    }
}
