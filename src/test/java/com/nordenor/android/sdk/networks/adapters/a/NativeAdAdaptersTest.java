/*
 * Checks, one network per test, that an ad queued into that network's SDK class loads through the
 * object passed to load. Each test then checks that the ad fills the expected text and image
 * assets, and that it reports its events once rendered and tapped. Most tests follow the same
 * order: queue the ad, load through a new object built on the current ad, read assets, render into
 * a view with one child per asset key, then click. Events from every ad made by newAd go to one
 * list as "event detail" strings, so both their order and exact text are asserted.
 */
package com.nordenor.android.sdk.networks.adapters.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.apptracker.android.nativead.ATNativeAd;
import com.apptracker.android.track.AppTracker;
import com.avocarrot.sdk.NativeAssets;
import com.avocarrot.sdk.NativeAssetsAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.inlocomedia.android.ads.nativeads.NativeAdManager;
import com.inlocomedia.android.ads.nativeads.NativeAdResponse;
import com.inmobi.ads.InMobiNative;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.StaticNativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.models.ImageData;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.type.TargetingParams;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;

import net.pubnative.sdk.core.request.PNAdModel;
import net.pubnative.sdk.core.request.PNRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Each adapter: an ad queued into its network's stand-in is loaded, its assets filled, and shown. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdAdaptersTest {

    private Activity activity;
    private AdClientNativeAd ad;
    /**
     * Each listener call is stored as event, a space, then detail; for example, event loaded with
     * detail AD_MOB becomes "loaded AD_MOB". Ads made later by newAd write to this same list, so a
     * test that swaps ads keeps the earlier entries unless it clears them.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Set by load() to the object the last load went through. asset() and the image-asset checks
     * read from it.
     */
    private com.nordenor.android.sdk.nativeads.j adapter;

    @Before
    public void setUp() {
        // A fresh, fully set-up activity per test, so ads and started-activity queues do not carry
        // over between tests.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = newAd(activity);
    }

    /**
     * Takes the context as a parameter so the StartApp and InMobi tests can build an ad on the
     * application context and check that it is refused.
     */
    private AdClientNativeAd newAd(Context context) {
        AdClientNativeAd nativeAd = new AdClientNativeAd(context);
        nativeAd.setListener(new AdClientNativeAd.Listener() {
            @Override
            public void onAdEvent(AdClientNativeAd ad, String event, String detail) {
                events.add(event + " " + detail);
            }
        });
        return nativeAd;
    }

    /** An ad view with a view for each asset, tagged with the asset's key. */
    private AdClientNativeAdView render() {
        AdClientNativeAdView view = new AdClientNativeAdView(activity);
        // Text keys get TextViews and image keys get ImageViews, because text() casts whatever
        // view it finds to TextView.
        for (String key : new String[]{"title_asset", "description_asset", "cta_asset", "rating_asset"}) {
            TextView text = new TextView(activity);
            text.setTag(key);
            view.addView(text);
        }
        for (String key : new String[]{"icon_img", "main_img", "privacy_icon_img_asset"}) {
            ImageView image = new ImageView(activity);
            image.setTag(key);
            view.addView(image);
        }
        ad.renderView(view);
        // Drains what rendering queued on the main looper, so events and view changes from it are
        // visible before the caller asserts.
        ShadowLooper.idleMainLooper();
        return view;
    }

    private static String text(AdClientNativeAdView view, String key) {
        // Throws NullPointerException if no view has the tag, and ClassCastException if the tagged
        // view is not a TextView. The CharSequence is turned into a String so assertEquals
        // compares contents.
        return ((TextView) view.findViewWithTag(key)).getText().toString();
    }

    private String asset(String key) {
        // Returns null when the loaded ad left a key unset, as the MoPub and rating-less AdMob
        // cases assert.
        return adapter.getTextAssets().get(key);
    }

    private void load(com.nordenor.android.sdk.nativeads.j supportAdapter) throws Exception {
        // Assigned before loading, so asset reads after load() go to the object this load used.
        adapter = supportAdapter;
        // Callers assert right after this returns with no looper idling, so each load here is
        // expected to report its event synchronously.
        ad.load();
    }

    private void clickTitle(AdClientNativeAdView view) {
        // Clicks the title view itself. Whether a click event follows depends on the network, and
        // the Leadbolt case expects none.
        view.findViewWithTag("title_asset").performClick();
    }

    @Test
    public void adMobInstallAd() throws Exception {
        AdLoader.queue(new NativeAppInstallAd("Game", "Play now", "Install",
                Collections.singletonList(new NativeAd.Image(Uri.parse("http://ads.test/main.png"))),
                new NativeAd.Image(Uri.parse("http://ads.test/icon.png")), 4.5, "Store"));
        load(new a(ad, "unit"));
        // Exactly one event after load; nothing more arrives until the view is clicked.
        assertEquals(Arrays.asList("loaded AD_MOB"), events);
        assertEquals("4.5", asset("rating_asset"));
        assertEquals("http://ads.test/main.png", adapter.getImageAssets().get("main_img").url);
        AdClientNativeAdView view = render();
        assertEquals("Game", text(view, "title_asset"));
        assertTrue(view.h() instanceof NativeAppInstallAdView);
        clickTitle(view);
        // Index 1 is the click: for this network, rendering adds no event between loaded and
        // clicked.
        assertEquals("clicked AD_MOB", events.get(1));
    }

    @Test
    public void adMobInstallAdWithoutItsOptionalRatingAndStore() throws Exception {
        // Images, rating and store are all null. The load still succeeds, and the rating asset
        // stays absent instead of holding text.
        AdLoader.queue(new NativeAppInstallAd("Game", "Play now", "Install", null, null, null, null));
        load(new a(ad, "unit"));
        assertEquals(Arrays.asList("loaded AD_MOB"), events);
        assertNull(asset("rating_asset"));
        assertEquals("Game", text(render(), "title_asset"));
    }

    @Test
    public void aLoadWithNothingServedIsReportedAsAFailure() throws Exception {
        // Nothing was queued, so the load reports a failure with the detail below and the ad is
        // not marked loaded.
        load(new a(ad, "unit"));
        assertEquals(Arrays.asList("failed AD_MOB: Error code: 3"), events);
        assertTrue(!ad.isLoaded());
    }

    @Test
    public void appnextBlocksAnAdLoadedOrShownInTheLastTwoHours() throws Exception {
        // b1 is also the key backdated in both prefs files further down.
        AppnextAd first = new AppnextAd("b1", "c1", "App", "Desc", "Games", "http://ads.test/i.png", "http://ads.test/w.png",
                "4.2", "1M", "http://ads.test/app");
        AppnextAPI.queue(first);
        load(new AppnextNativeAdapter(ad, "placement"));
        assertEquals("4.2", asset("rating_asset"));
        clickTitle(render());
        // Rendering adds an impression between load and click, giving three events in order.
        assertEquals(Arrays.asList("loaded APPNEXT", "impression APPNEXT", "clicked APPNEXT"), events);

        // Cleared so the next assertion sees only the reload of the same ad.
        events.clear();
        AppnextAPI.queue(first);
        ad.load();
        // The same ad, loaded and shown moments ago, is refused.
        assertEquals(Arrays.asList("failed APPNEXT"), events);

        // 3 * 60 * 60 * 1000 = 10,800,000 ms, one hour past the two-hour window in the test name.
        long threeHoursAgo = System.currentTimeMillis() - 3 * 60 * 60 * 1000L;
        for (String prefs : new String[]{"AppnextSupport_loaded_prefs", "AppnextSupport_showed_prefs"}) {
            SharedPreferences.Editor editor = activity.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit();
            // Backdates the ad key and both last-update stamps. commit() writes synchronously, so
            // the values are stored before the next load.
            editor.putLong("b1", threeHoursAgo).putLong("last_update_loaded", threeHoursAgo)
                    .putLong("last_update_showed", threeHoursAgo).commit();
        }
        AppnextAPI.queue(first);
        ad.load();
        // Index 0 is still the refusal above, since events was not cleared again; index 1 shows
        // the backdated ad now loads.
        assertEquals("loaded APPNEXT", events.get(1));
    }

    @Test
    public void appLovin() throws Exception {
        com.applovin.nativeAds.AppLovinNativeAdService.queue(new com.applovin.nativeAds.AppLovinNativeAd(
                "App", "Desc", "Get", "http://ads.test/i.png", "http://ads.test/m.png", 4f, "http://ads.test/go", "http://127.0.0.1:9/imp"));
        load(new b(ad, "key"));
        assertEquals("App", asset("title_asset"));
        AdClientNativeAdView view = render();
        clickTitle(view);
        // Only loaded and clicked: this network reports no impression on render.
        assertEquals(Arrays.asList("loaded APPLOVIN", "clicked APPLOVIN"), events);
        // The click opens the ad's click URL as an activity started from the activity itself. The
        // Facebook and MoPub cases find theirs on the application instead.
        assertEquals("http://ads.test/go", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void mobvista() throws Exception {
        // Rating 3.5 comes back as the text "3.5".
        MvNativeHandler.queue(new Campaign("App", "Desc", "Install", "http://ads.test/i.png", "http://ads.test/m.png", 3.5));
        load(new j(ad, "app", "key", "unit"));
        assertEquals("3.5", asset("rating_asset"));
        clickTitle(render());
        assertEquals(Arrays.asList("loaded MOBVISTA", "clicked MOBVISTA"), events);
    }

    @Test
    public void myTargetStoreAndWebBanners() throws Exception {
        ImageData image = new ImageData("http://ads.test/i.png", 64, 64);
        // Two banners are queued. The first load takes the store banner, whose subtitle is its
        // category, and the later load takes the web banner, whose subtitle is its domain.
        com.my.target.nativeads.NativeAd.queue(new NativePromoBanner("App", "Desc", "Install", image, image, "store", 4f, "Games", null));
        com.my.target.nativeads.NativeAd.queue(new NativePromoBanner("Site", "Desc", "Open", image, image, "web", 0f, null, "site.test"));
        load(new k(ad, 1));
        assertEquals("Games", asset("subtitle_asset"));
        // A float rating of 4 reads as "4.0"; the ImageData width of 64 reaches the icon image
        // asset.
        assertEquals("4.0", asset("rating_asset"));
        assertEquals(64, adapter.getImageAssets().get("icon_img").width);
        clickTitle(render());
        assertEquals(Arrays.asList("loaded MY_TARGET", "clicked MY_TARGET"), events);

        // A new ad and a new load pick up the second queued banner. Its events join the same list
        // but are not checked.
        ad = newAd(activity);
        load(new k(ad, 1));
        assertEquals("site.test", asset("subtitle_asset"));
    }

    @Test
    public void pubnative() throws Exception {
        PNRequest.queue(new PNAdModel("App", "Desc", "Get", "http://ads.test/i.png", "http://ads.test/b.png", 5f, "http://ads.test/info"));
        load(new l(ad, "token", "placement"));
        AdClientNativeAdView view = render();
        assertEquals("App", text(view, "title_asset"));
        // The privacy icon opens the info URL carried in the ad model.
        view.findViewWithTag("privacy_icon_img_asset").performClick();
        assertEquals("http://ads.test/info", shadowOf(activity).getNextStartedActivity().getDataString());
        // The click is on the whole ad view rather than a child, and still counts after render's
        // impression.
        view.performClick();
        assertEquals(Arrays.asList("loaded PUBNATIVE", "impression PUBNATIVE", "clicked PUBNATIVE"), events);
    }

    @Test
    public void startAppNeedsAnActivity() throws Exception {
        StartAppNativeAd.queue(new NativeAdDetails("App", "Desc", "Games", "http://ads.test/i.png", "http://ads.test/m.png",
                4f, NativeAdDetails.CampaignAction.OPEN_MARKET, "http://ads.test/go"));
        load(new m(ad, "app", false));
        // The CTA asset is the campaign action's name, OPEN_MARKET, rather than a button label.
        assertEquals("OPEN_MARKET", asset("cta_asset"));
        clickTitle(render());
        assertEquals(Arrays.asList("loaded START_APP", "impression START_APP", "clicked START_APP"), events);
        // fail() throws AssertionError, an Error rather than an Exception, so it escapes the catch
        // below and fails the test if construction does not throw.
        try {
            new m(newAd(activity.getApplicationContext()), "app", false);
            fail("an application context was taken");
        } catch (Exception expected) {
            assertEquals("Context not is instance of Activity", expected.getMessage());
        }
    }

    @Test
    public void avocarrotNeedsImpressionUrls() throws Exception {
        NativeAssets.AdChoices choices = new NativeAssets.AdChoices("http://ads.test/c.png", "http://ads.test/choices");
        NativeAssetsAd.queue(new NativeAssets("App", "Desc", "Install", "http://ads.test/i.png", "http://ads.test/m.png",
                choices, Collections.singletonList("http://ads.test/imp")));
        // The second queued ad has an empty impression list, which the later load reports as a
        // failure.
        NativeAssetsAd.queue(new NativeAssets("App", "Desc", "Install", "http://ads.test/i.png", "http://ads.test/m.png",
                choices, Collections.<String>emptyList()));
        load(new AvocarrotNativeAdapter(ad, "key", "unit"));
        AdClientNativeAdView view = render();
        // Clicking the CTA view rather than the title is what this case uses to produce the click.
        view.findViewWithTag("cta_asset").performClick();
        assertEquals(Arrays.asList("loaded AVOCARROT", "impression AVOCARROT", "clicked AVOCARROT"), events);

        events.clear();
        // A new ad, so the second queued assets go through their own load.
        ad = newAd(activity);
        load(new AvocarrotNativeAdapter(ad, "key", "unit"));
        assertEquals(Arrays.asList("failed AVOCARROT: No ImpressionUrls"), events);
    }

    @Test
    public void facebookScalesTheRatingToFive() throws Exception {
        com.facebook.ads.NativeAd.Image image = new com.facebook.ads.NativeAd.Image("http://ads.test/i.png", 50, 50);
        // Rating 8 out of 10 is scaled to five: 8 / 10 * 5 = 4.0, checked as "4.0".
        com.facebook.ads.NativeAd.queue(new com.facebook.ads.NativeAd.Content("App", "Sub", "Body", "Install", "1k friends",
                image, image, new com.facebook.ads.NativeAd.Rating(8, 10), "http://ads.test/choices", image));
        load(new FacebookNativeAdapter(ad, "placement"));
        assertEquals("4.0", asset("rating_asset"));
        AdClientNativeAdView view = render();
        clickTitle(view);
        assertEquals(Arrays.asList("loaded FACEBOOK", "impression FACEBOOK", "clicked FACEBOOK"), events);
        view.findViewWithTag("privacy_icon_img_asset").performClick();
        // This URL is started from the application, so the application's shadow is the one asked.
        assertEquals("http://ads.test/choices", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void inLocoMedia() throws Exception {
        NativeAdManager.queue(new NativeAdResponse("App", "New", "Desc", "Install", "http://ads.test/i.png",
                "http://ads.test/m.png", 4f, "http://ads.test/go"));
        load(new InLocoMediaNativeAdapter(ad, "app", "unit"));
        // The second constructor value, New, becomes the subtitle asset.
        assertEquals("New", asset("subtitle_asset"));
        clickTitle(render());
        assertEquals(Arrays.asList("loaded IN_LOCO_MEDIA", "impression IN_LOCO_MEDIA", "clicked IN_LOCO_MEDIA"), events);
    }

    @Test
    public void inMobiNeedsAnActivity() throws Exception {
        // org.json accepts this lenient form, with unquoted keys and single-quoted strings.
        InMobiNative.queue(new JSONObject("{title:'App', description:'Desc', cta:'Install', rating:'4', landingURL:'http://ads.test/go',"
                + " icon:{url:'http://ads.test/i.png'}, screenshots:{url:'http://ads.test/m.png'}}"));
        load(new InMobiNativeAdapter(ad, "account", 1L));
        assertEquals("Install", asset("cta_asset"));
        clickTitle(render());
        // This network's event label is IN_MOBI_V3.
        assertEquals(Arrays.asList("loaded IN_MOBI_V3", "impression IN_MOBI_V3", "clicked IN_MOBI_V3"), events);
        try {
            new InMobiNativeAdapter(newAd(activity.getApplicationContext()), "account", 1L);
            fail("an application context was taken");
        } catch (Exception expected) {
            assertEquals("Context not is instance of Activity", expected.getMessage());
        }
    }

    @Test
    public void leadboltAsksForTheTargetedAgeRange() throws Exception {
        AppTracker.queue(new ATNativeAd("App", "Desc", "Install", "http://ads.test/i.png", "http://ads.test/m.png", "http://ads.test/go"));
        TargetingParams params = new TargetingParams();
        params.setMinAge(18);
        params.setMaxAge(35);
        // The same params object is changed in place below, and each later load builds its age
        // range from the current values.
        ad.setTargetingParams(params);
        load(new LeadboltNativeAdapter(ad, "key"));
        // Min 18 and max 35 give "18-35".
        assertEquals("18-35", AppTracker.getAgeRange());
        clickTitle(render());
        // Only loaded and impression: clicking the title yields no click event for this network.
        assertEquals(Arrays.asList("loaded LEADBOLT", "impression LEADBOLT"), events);

        params.setMaxAge(0);
        ad.load();
        // With max 0, only the minimum is sent, as "18+".
        assertEquals("18+", AppTracker.getAgeRange());
        params.setMinAge(0);
        params.setAge(30);
        ad.load();
        // With both bounds 0, the single age 30 is sent as a lower bound, "30+".
        assertEquals("30+", AppTracker.getAgeRange());
    }

    @Test
    public void moPubReportsThroughItsNonPublicTrackers() throws Exception {
        MoPubNative.queue(new StaticNativeAd("App", "Desc", "Install", "http://ads.test/i.png", "http://ads.test/m.png",
                null, "http://ads.test/go", "http://ads.test/privacy", null));
        load(new MoPubNativeAdapter(ad, "unit"));
        // The rating passed as null leaves the rating asset unset.
        assertNull(asset("rating_asset"));
        AdClientNativeAdView view = render();
        clickTitle(view);
        assertEquals(Arrays.asList("loaded MO_PUB", "impression MO_PUB", "clicked MO_PUB"), events);
        // The click URL is started from the application, as in the Facebook case.
        assertEquals("http://ads.test/go", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        // The privacy icon view holds an image once render has run.
        assertTrue(((ImageView) view.findViewWithTag("privacy_icon_img_asset")).getDrawable() != null);
    }
}
