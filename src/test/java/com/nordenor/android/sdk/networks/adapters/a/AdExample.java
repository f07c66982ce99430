/*
 * Runs one native ad from load to click under Robolectric and prints what happens. An install ad
 * is queued, an AdClientNativeAd bound to a fresh activity is loaded with an a built on it, and
 * the text and image asset maps are printed. The ad is then rendered into a view holding one
 * tagged title view, and that title is clicked. The listener prints each event as it arrives, so
 * load, render and click output appear in call order.
 */
package com.nordenor.android.sdk.networks.adapters.a;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

/**
 * The ad SDK's part for one network (AdMob): an ad queued into the network's stand-in is loaded
 * through the adapter for an activity's ad, rendered into an ad view, and its assets and the
 * delegate's events are printed. Not a test: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The rating 4.5 is given as a double and comes back as the text asset "4.5", as the
        // adapter test asserts.
        AdLoader.queue(new NativeAppInstallAd("Puzzle Quest", "A puzzle a day", "Install",
                Collections.singletonList(new NativeAd.Image(Uri.parse("https://ads.example/main.png"))),
                new NativeAd.Image(Uri.parse("https://ads.example/icon.png")), 4.5, "Play Store"));

        AdClientNativeAd ad = new AdClientNativeAd(activity);
        ad.setListener(new AdClientNativeAd.Listener() {
            @Override
            public void onAdEvent(AdClientNativeAd ad, String event, String detail) {
                // A load prints as "event: loaded (AD_MOB)": the adapter test's listener records
                // the same pair as "loaded AD_MOB".
                System.out.println("event: " + event + " (" + detail + ")");
            }
        });
        // Created on the ad before ad.load() is called. The loops below read its assets right
        // after load returns, with no looper idling in between.
        a adapter = new a(ad, "example-unit");
        ad.load();
        for (Map.Entry<String, String> asset : adapter.getTextAssets().entrySet()) {
            System.out.println("text asset " + asset.getKey() + ": " + asset.getValue());
        }
        for (String key : adapter.getImageAssets().keySet()) {
            // Image assets expose a url field; the map is fetched again for each key.
            System.out.println("image asset " + key + ": " + adapter.getImageAssets().get(key).url);
        }

        AdClientNativeAdView view = new AdClientNativeAdView(activity);
        TextView title = new TextView(activity);
        // Tagged with the title asset's key so renderView can fill it. No other asset has a view
        // here, so only the title shows ad text.
        title.setTag("title_asset");
        view.addView(title);
        ad.renderView(view);
        System.out.println("rendered: title view shows \"" + title.getText() + "\", network view "
                + view.h().getClass().getSimpleName());
        // A click on the title produces a clicked event, which the listener prints.
        title.performClick();
    }
}
