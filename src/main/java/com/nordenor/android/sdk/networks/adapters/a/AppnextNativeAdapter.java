/*
 * Wraps the Appnext native ad API as a native ad adapter. load asks for up to ten ads and takes
 * the first one not recently loaded or shown on this device. It copies that ad's fields into named
 * text and image assets and reports success or failure through a delegate. render sends whole-view
 * clicks and privacy-icon clicks to the Appnext API, and sendImpressionsFromSupportNetwork reports
 * the impression. A nested helper keeps two SharedPreferences files of banner IDs with timestamps,
 * one for loaded ads and one for shown ads, so a banner is skipped for two hours; its methods
 * guard every read and write with one static lock.
 */
package com.nordenor.android.sdk.networks.adapters.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.a;
import com.nordenor.android.sdk.nativeads.e;
import com.nordenor.android.sdk.nativeads.j;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;
import com.appnext.base.Appnext;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AppnextNativeAdapter extends j {

    /**
     * Fixed URL used as the privacy icon image asset of every loaded ad; clicks on that icon go to
     * appnextAPI.privacyClicked in render.
     */
    private static final String APPNEXT_PRIVACY_INFORMATION_ICON = "http://cdn.sdkvendor.example/imgs/appnext_privacy_icon.png";

    /**
     * Created in the constructor and set to null by destroy; the whole-view click handler tests it
     * for null, so such clicks after destroy do nothing.
     */
    private AppnextAPI appnextAPI;
    /**
     * The ad chosen in onAdsLoaded; render, the click handlers and impression reporting all act on
     * it, and destroy clears it.
     */
    private AppnextAd appnextAd;

    public AppnextNativeAdapter(AdClientNativeAd ad, String placementID) throws Exception {
        super(ad);
        // The SDK is initialised with the wrapper's context, while the API object is built on the
        // application context instead.
        Appnext.init(ad.getContext());
        appnextAPI = new AppnextAPI(ad.getContext().getApplicationContext(), placementID);
    }

    @Override
    public void load() throws Exception {
        // The listener is set before loadAds at the end of this method, so no result can arrive
        // before a handler is in place.
        appnextAPI.setAdListener(new AppnextAPI.AppnextAdListener() {

            // One delegate per listener, created with the APPNEXT network constant; both callbacks
            // report through it.
            a delegate = new a(com.nordenor.android.sdk.type.a.APPNEXT) {
            };

            @Override
            public void onAdsLoaded(ArrayList<AppnextAd> ads) {
                // Stale lists are wiped first: a list whose last update is more than 120 minutes
                // old is cleared as a whole before any ad is tested against it.
                AppnextBlockLists.checkAll(nativeAd.getContext().getApplicationContext());
                if (ads != null && ads.size() > 0) {
                    AppnextAd loadedAppnextAd = null;
                    // Takes the first ad in response order that is in neither block list and marks
                    // it loaded at once, so a load within the window skips it; for example, if ads
                    // 1 and 2 were loaded an hour ago, ad 3 is chosen.
                    for (AppnextAd ad : ads) {
                        if (!AppnextBlockLists.isInBlockAllLists(nativeAd.getContext().getApplicationContext(), ad)) {
                            AppnextBlockLists.addToLoaded(nativeAd.getContext().getApplicationContext(), ad, false);
                            loadedAppnextAd = ad;
                            break;
                        }
                    }
                    if (loadedAppnextAd != null) {
                        addImageAsset("icon_img", new e(loadedAppnextAd.getImageURL(), 0, 0));
                        addImageAsset("main_img", new e(loadedAppnextAd.getWideImageURL(), 0, 0));
                        addTextAsset("title_asset", loadedAppnextAd.getAdTitle());
                        addTextAsset("subtitle_asset", loadedAppnextAd.getCategories());
                        addTextAsset("description_asset", loadedAppnextAd.getAdDescription());
                        // Store rating and download count are passed through as the rating and
                        // advertiser texts, and the call to action is the fixed word INSTALL.
                        addTextAsset("rating_asset", loadedAppnextAd.getStoreRating());
                        addTextAsset("advertiser_asset", loadedAppnextAd.getStoreDownloads());
                        addTextAsset("cta_asset", "INSTALL");
                        addImageAsset("privacy_icon_img_asset", new e(APPNEXT_PRIVACY_INFORMATION_ICON, 0, 0));
                        // Set only after all assets are added and before onLoadedAd, so later
                        // render and impression calls find it.
                        appnextAd = loadedAppnextAd;
                        delegate.onLoadedAd(nativeAd, true);
                    } else {
                        delegate.onFailedToReceiveAd(nativeAd);
                    }
                } else {
                    delegate.onFailedToReceiveAd(nativeAd);
                }
            }

            @Override
            public void onError(String error) {
                // The error text is dropped; only the failure is reported.
                delegate.onFailedToReceiveAd(nativeAd);
            }
        });

        AppnextAdRequest appnextAdRequest = new AppnextAdRequest();
        appnextAdRequest.setCategory(getCategory(getNativeAd().getParamParser().c()));
        // Ten candidates are requested so that one outside the block lists can still be found when
        // several were used recently.
        appnextAdRequest.setCount(10);
        appnextAPI.loadAds(appnextAdRequest);
    }

    /**
     * Returns the first category in the iteration order of the targeting categories, or null when
     * there are no targeting parameters or the categories are null or empty; that null goes to
     * setCategory as is.
     */
    private String getCategory(TargetingParams targetingParams) {
        if (targetingParams != null) {
            if (targetingParams.getCategories() != null && targetingParams.getCategories().size() > 0) {
                ArrayList<String> list = new ArrayList<String>(targetingParams.getCategories());
                return list.get(0);
            }
        }
        return null;
    }

    @Override
    public void destroy() {
        if (appnextAPI != null) {
            // Nulling the field after finish makes a second destroy skip the API, and it turns
            // later whole-view clicks into no-ops.
            appnextAPI.finish();
            appnextAPI = null;
        }
        // Clearing the ad stops privacy clicks and impression reporting after destroy.
        appnextAd = null;
        super.destroy();
    }

    @Override
    protected synchronized void render(final AdClientNativeAdView view) {
        view.setSupportView(null);

        if (appnextAd != null) {
            // Rendering refreshes the loaded timestamp without logging, so the two-hour load block
            // counts from display rather than from load.
            AppnextBlockLists.addToLoaded(getNativeAd().getContext().getApplicationContext(), appnextAd, true);
        }
        getNativeAd().getRenderer().setOnClickListener(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appnextAPI != null) {
                    // The open listener is replaced on every click, and the click is reported
                    // through onClickedAd only when Appnext signals that the store opened; open
                    // errors are ignored.
                    appnextAPI.setOnAdOpenedListener(new AppnextAPI.OnAdOpened() {
                        @Override
                        public void storeOpened() {
                            new a(com.nordenor.android.sdk.type.a.APPNEXT) {
                            }.onClickedAd(nativeAd);
                        }

                        @Override
                        public void onError(String error) {
                        }
                    });
                    if (appnextAd != null) {
                        appnextAPI.adClicked(appnextAd);
                    }
                }
            }
        });
        ImageView image = (ImageView) getNativeAd().getRenderer().getViewByKey(view, "privacy_icon_img_asset");
        if (image != null) {
            // The flag is set only when the layout has a privacy icon view.
            setSupportNetworkHasPrivacyIcon(true);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (appnextAd != null) {
                        // Only appnextAd is checked; destroy clears it together with the API, so a
                        // click after destroy does nothing.
                        appnextAPI.privacyClicked(appnextAd);
                    }
                }
            });
        }
    }

    @Override
    public synchronized void sendImpressionsFromSupportNetwork(AdClientNativeAdView view) {
        // Does nothing before a successful load or after destroy.
        if (appnextAPI != null && appnextAd != null) {
            a delegate = new a(com.nordenor.android.sdk.type.a.APPNEXT) {
            };
            // Refreshes the load block and clears a stale shown list before testing, as
            // onAdsLoaded does for both lists.
            AppnextBlockLists.addToLoaded(getNativeAd().getContext().getApplicationContext(), appnextAd, true);
            AppnextBlockLists.checkShowed(getNativeAd().getContext().getApplicationContext());
            // Appnext gets an impression only when the banner has no shown entry younger than 120
            // minutes; showing the same banner again after 30 minutes skips adImpression, yet the
            // impression flag and onReceivedAd below still run.
            if (!AppnextBlockLists.isInBlockListShowed(getNativeAd().getContext().getApplicationContext(), appnextAd)) {
                appnextAPI.adImpression(appnextAd);
                AppnextBlockLists.addToShowed(getNativeAd().getContext().getApplicationContext(), appnextAd);
            }
            setImpressionsSentBySupportNetwork(true);
            AdClientLog.d("AdClientSDK", "Appnext impression send");
            delegate.onReceivedAd(getNativeAd());
        }
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        // Returns false, unlike the Avocarrot and Facebook adapters, which return true.
        return false;
    }


    // Remembers recently loaded and shown banners so they are skipped for a while
    private static class AppnextBlockLists {

        /**
         * Each file maps banner IDs to the epoch milliseconds when they were last added, plus one
         * key holding the time of the file's last add or remove.
         */
        private static final String PREFS_NAME_LOADED = "AppnextSupport_loaded_prefs";
        private static final String PREFS_NAME_SHOWED = "AppnextSupport_showed_prefs";
        /**
         * Both windows are 120 minutes. TimeUnit conversion truncates, so an entry 120 minutes 59
         * seconds old is still blocked and expires only at a full 121 minutes.
         */
        private static final int MINUTES_TO_SHOW_BLOCK = 2 * 60;
        private static final int MINUTES_TO_LOAD_BLOCK = 2 * 60;
        private static final String KEY_LAST_UPDATE_SHOWED = "last_update_showed";
        private static final String KEY_LAST_UPDATE_LOADED = "last_update_loaded";
        /**
         * Guards every read-modify-write of both files; a lookup that removes an expired entry
         * takes it again, which Java's reentrant monitors allow.
         */
        private static final Object lock = new Object();

        private static SharedPreferences getPrefs(Context context, String prefsName) {
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }

        /**
         * Runs both whole-list expiry checks, synchronized on the class as well as on the lock
         * taken inside each check.
         */
        static synchronized void checkAll(Context context) {
            checkLoaded(context);
            checkShowed(context);
        }

        static boolean isInBlockAllLists(Context context, AppnextAd ad) {
            // True when the ad is inside either window; the shown list is tested first, and each
            // lookup may remove an expired entry as a side effect.
            return (ad != null && isInBlockListShowed(context, ad)) || isInBlockListLoaded(context, ad);
        }

        static void addToLoaded(Context context, AppnextAd ad, boolean skipLog) {
            synchronized (lock) {
                if (ad != null) {
                    long now = System.currentTimeMillis();
                    // commit writes synchronously and returns whether it succeeded; the banner
                    // time and the list's last-update time go in one edit, and skipLog only
                    // suppresses the log line.
                    boolean result = getPrefs(context, PREFS_NAME_LOADED).edit().
                            putLong(ad.getBannerID(), now).
                            putLong(KEY_LAST_UPDATE_LOADED, now).
                            commit();
                    if (!skipLog && result) {
                        AdClientLog.d("AdClientSDK", "Appnext native appnextAd load blocking " + "[b_id]:" + ad.getBannerID() + ", [c_id]:" + ad.getCampaignID() + " title:" + ad.getAdTitle());
                    }
                }
            }
        }

        static void removeFromLoaded(Context context, AppnextAd ad) {
            synchronized (lock) {
                if (ad != null) {
                    long now = System.currentTimeMillis();
                    // A removal also counts as an update, so it pushes back the whole-list expiry
                    // in checkLoaded.
                    getPrefs(context, PREFS_NAME_LOADED).edit().
                            remove(ad.getBannerID()).
                            putLong(KEY_LAST_UPDATE_LOADED, now).
                            commit();
                }
            }
        }

        /**
         * Clears the whole loaded file, last-update key included, once no add or remove has
         * happened for more than 120 minutes; a missing or zero last-update time leaves the file
         * alone.
         */
        static void checkLoaded(Context context) {
            synchronized (lock) {
                SharedPreferences prefs = getPrefs(context, PREFS_NAME_LOADED);
                if (prefs.contains(KEY_LAST_UPDATE_LOADED)) {
                    long now = System.currentTimeMillis();
                    long time = prefs.getLong(KEY_LAST_UPDATE_LOADED, 0);
                    if (time > 0) {
                        long diff = now - time;
                        if (TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS) > MINUTES_TO_LOAD_BLOCK) {
                            boolean result = prefs.edit().clear().commit();
                            AdClientLog.d("AdClientSDK", "Appnext native appnextAd load blocking cleared: " + result);
                        }
                    }
                }
            }
        }

        /**
         * Reports the ad as blocked when its loaded time is at most 120 whole minutes ago; an
         * older entry is removed and reported as not blocked. A null ad, an unknown banner ID or a
         * zero time gives false.
         */
        static boolean isInBlockListLoaded(Context context, AppnextAd ad) {
            synchronized (lock) {
                boolean result = false;
                if (ad != null) {
                    SharedPreferences prefs = getPrefs(context, PREFS_NAME_LOADED);
                    if (prefs.contains(ad.getBannerID())) {
                        long now = System.currentTimeMillis();
                        long time = prefs.getLong(ad.getBannerID(), 0);
                        if (time > 0) {
                            long diff = now - time;
                            if (TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS) <= MINUTES_TO_LOAD_BLOCK) {
                                result = true;
                                AdClientLog.d("AdClientSDK", "Appnext native appnextAd load blocked " + "[b_id]:" + ad.getBannerID() + ", [c_id]:" + ad.getCampaignID() + " title:" + ad.getAdTitle());
                            } else {
                                removeFromLoaded(context, ad);
                            }
                        }
                    }
                }
                return result;
            }
        }

        /**
         * Records the banner's show time and the list's last-update time in one commit, and logs
         * only when the commit succeeds.
         */
        static void addToShowed(Context context, AppnextAd ad) {
            synchronized (lock) {
                if (ad != null) {
                    long now = System.currentTimeMillis();
                    boolean result = getPrefs(context, PREFS_NAME_SHOWED).edit().
                            putLong(ad.getBannerID(), now).
                            putLong(KEY_LAST_UPDATE_SHOWED, now).
                            commit();
                    if (result) {
                        AdClientLog.d("AdClientSDK", "Appnext native appnextAd show blocking " + "[b_id]:" + ad.getBannerID() + ", [c_id]:" + ad.getCampaignID() + " title:" + ad.getAdTitle());
                    }
                }
            }
        }

        static void removeFromShowed(Context context, AppnextAd ad) {
            synchronized (lock) {
                if (ad != null) {
                    long now = System.currentTimeMillis();
                    getPrefs(context, PREFS_NAME_SHOWED).edit().
                            remove(ad.getBannerID()).
                            putLong(KEY_LAST_UPDATE_SHOWED, now).
                            commit();
                }
            }
        }

        /**
         * Same expiry rule as checkLoaded, applied to the shown file with the 120-minute show
         * window.
         */
        static void checkShowed(Context context) {
            synchronized (lock) {
                SharedPreferences prefs = getPrefs(context, PREFS_NAME_SHOWED);
                if (prefs.contains(KEY_LAST_UPDATE_SHOWED)) {
                    long now = System.currentTimeMillis();
                    long time = prefs.getLong(KEY_LAST_UPDATE_SHOWED, 0);
                    if (time > 0) {
                        long diff = now - time;
                        if (TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS) > MINUTES_TO_SHOW_BLOCK) {
                            boolean result = prefs.edit().clear().commit();
                            AdClientLog.d("AdClientSDK", "Appnext native appnextAd load blocking cleared: " + result);
                        }
                    }
                }
            }
        }

        /**
         * Mirror of isInBlockListLoaded over the shown file: blocked while the show time is at
         * most 120 whole minutes old, otherwise the expired entry is dropped.
         */
        static boolean isInBlockListShowed(Context context, AppnextAd ad) {
            synchronized (lock) {
                boolean result = false;
                if (ad != null) {
                    SharedPreferences prefs = getPrefs(context, PREFS_NAME_SHOWED);
                    if (prefs.contains(ad.getBannerID())) {
                        long now = System.currentTimeMillis();
                        long time = prefs.getLong(ad.getBannerID(), 0);
                        if (time > 0) {
                            long diff = now - time;
                            if (TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS) <= MINUTES_TO_SHOW_BLOCK) {
                                result = true;
                                AdClientLog.d("AdClientSDK", "Appnext native appnextAd show blocked " + "[b_id]:" + ad.getBannerID() + ", [c_id]:" + ad.getCampaignID() + " title:" + ad.getAdTitle());
                            } else {
                                removeFromShowed(context, ad);
                            }
                        }
                    }
                }
                return result;
            }
        }
    }

}
