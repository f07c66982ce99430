/*
 * Loads an InMobi native ad, which needs an Activity: the constructor rejects any other context.
 * load() initializes the SDK with the application id and targeting, then creates and loads an
 * InMobiNative whose load callbacks go to a q listener built with this adapter. render() binds the
 * loaded ad to the view, keeps a weak reference for unbinding in destroy(), and wires impression
 * and click handling. Impressions and the minimum-shown flag are set only from the network's own
 * onAdImpressed callback.
 */
package com.nordenor.android.sdk.networks.adapters.a;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.nordenor.android.sdk.listeners.q;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.inmobi.ads.InMobiNative;
import com.inmobi.sdk.InMobiSdk;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class InMobiNativeAdapter extends com.nordenor.android.sdk.nativeads.j {

    private String applicationId;
    private long placementId;
    private InMobiNative inMobiNative;
    /**
     * Held weakly so the adapter does not keep the view alive; destroy() unbinds only if the view
     * still exists.
     */
    WeakReference<AdClientNativeAdView> view;

    com.nordenor.android.sdk.nativeads.a delegate = new com.nordenor.android.sdk.nativeads.a(
            com.nordenor.android.sdk.type.a.IN_MOBI_V3) {
    };

    public InMobiNativeAdapter(final AdClientNativeAd nativeAd, final String applicationId,
            final long placementId)
            throws Exception {
        super(nativeAd);

        this.applicationId = applicationId;
        this.placementId = placementId;

        // Checked here because init and the InMobiNative constructor both cast the context to
        // Activity.
        if (!(nativeAd.getContext() instanceof Activity)) {
            throw new Exception("Context not is instance of Activity");
        }

    }

    /**
     * Targeting location wins; otherwise the value from com.nordenor.android.sdk.a.a.a().c() is
     * used when it is not null, which is also the only thing set when targeting is null.
     */
    private void init(Context context, String applicationId, TargetingParams targetingParams) {

        InMobiSdk.init((Activity) context, applicationId);

        if (targetingParams != null) {
            if (targetingParams.getLocation() != null) {
                InMobiSdk.setLocation(targetingParams.getLocation());
            } else {
                if (com.nordenor.android.sdk.a.a.a().c() != null) {
                    InMobiSdk.setLocation(com.nordenor.android.sdk.a.a.a().c());
                }
            }

            // Age is passed as is, while birth year is passed only when positive, so 0 leaves it
            // unset.
            InMobiSdk.setAge(targetingParams.getAge());

            if (targetingParams.getBirthYear() > 0) {
                InMobiSdk.setYearOfBirth(targetingParams.getBirthYear());
            }

            if (targetingParams.getGender() != null) {
                // Any gender other than MALE maps to FEMALE.
                InMobiSdk.setGender(targetingParams.getGender() == Gender.MALE
                        ? InMobiSdk.Gender.MALE : InMobiSdk.Gender.FEMALE);
            }
            if (targetingParams.getInterests() != null) {
                String separator = ",";
                // Interests are joined with commas, so ["music", "sport"] becomes "music,sport".
                String result = TextUtils.join(separator, targetingParams.getInterests());
                InMobiSdk.setInterests(result);
            }
            if (targetingParams.getLanguage() != null) {
                InMobiSdk.setLanguage(targetingParams.getLanguage());
            }
        } else {
            if (com.nordenor.android.sdk.a.a.a().c() != null) {
                InMobiSdk.setLocation(com.nordenor.android.sdk.a.a.a().c());
            }
        }
    }

    @Override
    public void load() throws Exception {

        // SDK setup and targeting run before the ad object is created and loaded.
        init((Activity) nativeAd.getContext(), applicationId, this.getNativeAd()
                .getParamParser().c());

        q inMobiNativeAdListener = new q(nativeAd, this);
        inMobiNative = new InMobiNative((Activity) nativeAd.getContext(),
                placementId,
                inMobiNativeAdListener);

        inMobiNative.load();
    }

    @Override
    protected synchronized void render(AdClientNativeAdView adClientNativeAdView) {

        adClientNativeAdView.setSupportView(null);

        // Nothing is bound or wired if load() has not created the ad.
        if (inMobiNative != null) {

            InMobiNative.bind(adClientNativeAdView, inMobiNative);
            view = new WeakReference<>(adClientNativeAdView);

            inMobiNative.setNativeAdEventListener(new InMobiNative.NativeAdEventsListener() {
                @Override
                public void onAdImpressed(InMobiNative inMobiNative) {
                    // Both flags are set before the impression is reported, so the shared code
                    // sees the ad as shown and counted.
                    setShowedMinimalTimeFromSupportNetwork(true);
                    setImpressionsSentBySupportNetwork(true);
                    delegate.onReceivedAd(InMobiNativeAdapter.this.getNativeAd());
                }
            });

            this.getNativeAd().getRenderer()
                    .setOnClickListener(adClientNativeAdView,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The click report carries an empty extras map.
                                    inMobiNative
                                            .reportAdClickAndOpenLandingPage(
                                                    new HashMap<>());
                                }
                            });
        }

    }

    @Override
    public void destroy() {
        super.destroy();

        if (view != null && view.get() != null) {
            InMobiNative.unbind(view.get());
        }
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        // Returns true; the matching flag is set only in onAdImpressed.
        return true;
    }
}
