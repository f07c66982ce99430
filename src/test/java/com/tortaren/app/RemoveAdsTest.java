/*
 * Checks the two ways the settings dialog offers to remove ads: a purchase through MainActivity's
 * billing field, and a free week earned by installing an app soon after choosing it. The purchase
 * path is steered by replacing main.billing with an InAppBilling whose purchase answers the
 * listener at once. The week path follows the started store search and install service and
 * backdates the saved choice time. It then installs a package and broadcasts its addition. Results
 * are read from the purchase flags and the visibility of the settings rows.
 */
package com.tortaren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.android.vending.billing.InAppBilling;
import com.tortaren.AppInstallService;
import com.tortaren.Dialog.SettingsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    /**
     * Opens settings, taps the remove-ads row, then taps the given choice in the dialog it shows.
     * Settings is returned so the caller can check its rows after the choice.
     */
    private static SettingsDialog chooseRemoveAds(MainActivity main, int choice) {
        SettingsDialog settings = Screens.settings(main);
        Screens.click(settings.findViewById(R.id.rlRemove));
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return settings;
    }

    @Test
    public void buyingThroughTheStoreEndsUnpaid() {
        MainActivity main = Screens.main();
        // With the unchanged billing the purchase fails: a toast, no saved flag, and the remove
        // row still offered.
        SettingsDialog settings = chooseRemoveAds(main, R.id.txtBuyPro);
        assertEquals(main.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(ApplicationUtils.getBooleanPrefs("key_is_in_app_purchased"));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rlRemove).getVisibility());
    }

    @Test
    public void aPaidPurchaseIsSavedAndShowsPro() {
        MainActivity main = Screens.main();
        // Billing is replaced before the tap so the purchase succeeds at once. Success saves the
        // flag, shows the pro row and hides the remove row.
        main.billing = new InAppBilling() {
            @Override
            public void purchase(Activity activity, String sku, PurchaseListener listener) {
                listener.onPurchaseFinished(sku, true);
            }
        };
        SettingsDialog settings = chooseRemoveAds(main, R.id.txtBuyPro);
        assertTrue(ApplicationUtils.getBooleanPrefs("key_is_in_app_purchased"));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rlGetPro).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.rlRemove).getVisibility());
    }

    /** The week choice, then an app installed the given minutes after it. */
    private static void installAfterWeekChoice(int minutes) {
        MainActivity main = Screens.main();
        chooseRemoveAds(main, R.id.txtWeekFree);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("market://search?q=apps", shadowOf(main).getNextStartedActivity().getDataString());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AppInstallService.class.getName(), service.getComponent().getClassName());
        // "buy_apps_timing" holds the choice time in milliseconds, so subtracting minutes * 60000
        // moves it back. For example, 3 minutes moves it 180000 ms earlier.
        long chosen = Long.parseLong(ApplicationUtils.getStringPrefs("buy_apps_timing"));
        ApplicationUtils.saveStringPrefs("buy_apps_timing", String.valueOf(chosen - minutes * 60000L));

        // The service is created and started from the captured intent before the package is added,
        // so it is running when the broadcast is sent.
        Robolectric.buildService(AppInstallService.class, service).create().startCommand(0, 1);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // The package is also installed in the package manager, so the package named in the
        // broadcast exists there. Idle then runs the main looper so the broadcast is handled
        // before the asserts.
        shadowOf(app.getPackageManager()).installPackage(installed);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.installed")));
        Screens.idle();
    }

    @Test
    public void anInstallWithinTenMinutesGivesTheWeekWithoutAds() {
        // Three minutes is inside the ten-minute window, so the week is granted.
        installAfterWeekChoice(3);
        assertTrue(ApplicationUtils.getBooleanPrefs("key_is_week_app_purchased"));
    }

    @Test
    public void anInstallLaterThanTenMinutesGivesNothing() {
        // Sixty-five minutes is past the window: no week flag, and the saved app count stays 0.
        installAfterWeekChoice(65);
        assertFalse(ApplicationUtils.getBooleanPrefs("key_is_week_app_purchased"));
        assertEquals(0, ApplicationUtils.getIntPrefs("apps_count"));
    }
}
