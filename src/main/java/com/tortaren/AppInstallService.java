/*
 * Runs as a started service that watches for newly added packages and decides, from saved
 * preferences, whether an app install came within ten minutes of a recorded start time.
 * onStartCommand registers installAppReceiver for ACTION_PACKAGE_ADDED broadcasts, and onDestroy
 * unregisters it. The receiver reads the saved installed-app count ("apps_count") and start time
 * in milliseconds ("buy_apps_timing"). It compares the current installed-package count with the
 * saved count, then either sets "key_is_week_app_purchased" or only clears both values. In each
 * case it then stops the service.
 */
package com.tortaren;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.tortaren.app.ApplicationUtils;

import java.util.List;

public class AppInstallService extends Service {

    private static final String TAG = "com.example";

    @Override public void onCreate() {
        Log.i(TAG, "Service onCreate");
    }

    @Override public int onStartCommand(final Intent intent, final int flags, final int startId) {
        registerInstallAppReceiver();
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return Service.START_STICKY;
    }

    @Nullable @Override public IBinder onBind(final Intent intent) {
        // Binding is not supported; returning null refuses bound clients.
        return null;
    }

    public BroadcastReceiver installAppReceiver = new BroadcastReceiver() {

        @Override public void onReceive(final Context context, final Intent intent) {

            // Either action string enters the install path; any other action falls to the
            // timeout-only check in the else branch.
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED) || intent.getAction().equals(Intent.ACTION_INSTALL_PACKAGE)) {

                // With the package scheme in the filter, the data string is the package URI as
                // text, such as "package:" followed by the package name.
                String packageName = intent.getDataString();
                Log.i("Installed:", String.valueOf(packageName + "package name of the program"));

                int lastAppsSize    = ApplicationUtils.getIntPrefs("apps_count");
                String timing       = ApplicationUtils.getStringPrefs("buy_apps_timing");

                List<PackageInfo> apps      = getPackageManager().getInstalledPackages(0);

                System.out.println("Receiver Called::");

                // A zero count or an empty start time means no tracking is pending, so the service
                // stops without changing any preference.
                if (lastAppsSize == 0 || timing.equalsIgnoreCase("")) {

                    System.out.println("Receiver STOP Called::");
                    stopSelf();
                    return;
                }


                // Only a rise above the saved count counts as a new install; for example, saved 40
                // and now 40 returns and keeps listening.
                if (apps.size() <= lastAppsSize) {
                    return;
                }

                // time elapsed since the app purchase was started
                Long currentTime    = ApplicationUtils.getMillisTime(ApplicationUtils.getCurrentDateTime(), "yyyy-MM-dd HH:mm:ss");
                // The saved start time is parsed as milliseconds, the same unit that getMillisTime
                // returns for the current time.
                Long previousTime   = Long.parseLong(timing);
                long different      = currentTime - previousTime;
                long days           = different / (1000 * 60 * 60 * 24);
                // minutes is the total elapsed minutes, not modulo 60; for example, 90 000 ms
                // gives 1 and 660 000 ms gives 11.
                long minutes        = different / (60 * 1000);
                long hours          = (different / (60 * 60 * 1000)) % 24;
                long seconds        = (different / 1000) % 60;

                System.out.println("Receiver Called Minutes::" + minutes);

                // The bound is inclusive and integer division truncates, so 10 min 59 s gives
                // minutes = 10 and still counts as in time.
                if (minutes <= 10) {

                    // app installed within 10 minutes: mark the week purchase as done
                    System.out.println("Receiver Called Minutes::" + minutes);
                    ApplicationUtils.saveBooleanPrefs("key_is_week_app_purchased", true);
                    ApplicationUtils.saveStringPrefs("apps_install_timing",
                            ApplicationUtils.getMillisTime(ApplicationUtils.getCurrentDateTime(), "yyyy-MM-dd HH:mm:ss") + "");
                    // Zeroing the count and emptying the start time makes any later broadcast take
                    // the early stop path above.
                    ApplicationUtils.saveIntPrefs("apps_count", 0);
                    ApplicationUtils.saveStringPrefs("buy_apps_timing", "");
                    stopSelf();

                } else {
                    // app installed after more than 10 minutes

                    ApplicationUtils.saveIntPrefs("apps_count", 0);
                    // The same reset happens on a late install, but the purchase flag is not set.
                    ApplicationUtils.saveStringPrefs("buy_apps_timing", "");

                    System.out.println("Receiver Called greater Minutes::" + minutes);
                    stopSelf();

                }
            } else {
                // For other actions this only checks the timeout: it reads the start time again
                // and computes elapsed minutes the same way.
                String timing = ApplicationUtils.getStringPrefs("buy_apps_timing");
                //compare the current time with the saved purchase time
                Long currentTime    = ApplicationUtils.getMillisTime(ApplicationUtils.getCurrentDateTime(), "yyyy-MM-dd HH:mm:ss");
                Long previousTime   = Long.parseLong(timing);
                long different      = currentTime - previousTime;
                long days           = different / (1000 * 60 * 60 * 24);
                long minutes        = different / (60 * 1000);
                long hours          = (different / (60 * 60 * 1000)) % 24;
                long seconds        = (different / 1000) % 60;

                System.out.println("Receiver Called ELSE Minutes::" + minutes);

                // Past ten minutes the service stops; otherwise the receiver stays registered and
                // keeps waiting.
                if (minutes > 10) {

                    // stop waiting for an install after 10 minutes
                    stopSelf();
                }
            }
        }
    };

    private void registerInstallAppReceiver() {

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: data URI, and an intent with data only matches a
        // filter that lists its scheme.
        intentFilter.addDataScheme("package");
        registerReceiver(installAppReceiver, intentFilter);
    }

    @Override public void onDestroy() {
        Log.i(TAG, "Service onDestroy");
        // This pairs with the registration made in onStartCommand.
        unregisterReceiver(installAppReceiver);
    }
}
