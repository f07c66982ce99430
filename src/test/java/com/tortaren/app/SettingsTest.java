/*
 * Opens each part of the settings dialog from a running main screen and checks its effect. It
 * covers the language choice with its stored URL and locale, the orientation boxes, rating,
 * sharing the package file, help, and the rows that start other screens. Screens.settings opens
 * the dialog through the menu, Screens.click taps rows past the debounce, and Screens.next builds
 * the screen an action started. Effects are read back from preferences, the requested orientation,
 * started intents and the written file.
 */
package com.tortaren.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import com.tortaren.Dialog.RateUsDialog;
import com.tortaren.Dialog.SettingsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void aLanguageChosenInSettingsIsSavedAndTheWebClientReopensAtItsUrl() {
        ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
        // The controller is kept so the main screen can later be taken from pause back to resume,
        // as when the user returns to it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Screens.click(Screens.settings(main).findViewById(R.id.rlLanguage));
        // The settings language row starts LanguageActivity, not the LanguageActivityNew of the
        // first start.
        LanguageActivity language = (LanguageActivity) Screens.next(main);

        // Choosing French saves the code, the display name, a base URL ending in /fr and the app
        // locale, then starts a new language screen.
        language.frenchTxt.performClick();
        assertEquals("fr", ApplicationUtils.getLanguagecode());
        assertEquals("Français", ApplicationUtils.getLanguageName());
        assertEquals("https://web.whatsapp.com/\ud83c\udf10/fr", ApplicationUtils.getBaseUrl());
        assertEquals("fr", ApplicationUtils.locale.getLanguage());
        LanguageActivity reopened = (LanguageActivity) Screens.next(language);

        // Back on that screen returns to the settings dialog, which is still showing.
        reopened.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SettingsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Returning through restart and resume reloads the web view at the newly saved base URL.
        controller.pause().stop().restart().start().resume();
        assertEquals(ApplicationUtils.getBaseUrl(), shadowOf(main.webViewLayout).getLastLoadedUrl());
    }

    @Test
    public void theOrientationBoxesLockTheOpenScreen() {
        MainActivity main = Screens.main();
        SettingsDialog settings = Screens.settings(main);
        // The two boxes exclude each other. Checking portrait unchecks landscape and saves 2 under
        // "key_orientation". Tapping the checked box again sets the orientation back to
        // unspecified.
        CheckBox land = (CheckBox) settings.findViewById(R.id.chkLockLand);
        CheckBox port = (CheckBox) settings.findViewById(R.id.chkLockPort);
        Screens.click(land);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        Screens.click(port);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertEquals(false, land.isChecked());
        assertEquals(2, ApplicationUtils.getIntPrefs("key_orientation"));
        Screens.click(port);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, main.getRequestedOrientation());
    }

    @Test
    public void rateNowOpensTheStorePage() {
        MainActivity main = Screens.main();
        // Rate now saves "key_hide_rate_me" and opens the store page. The main screen's rate
        // button still opens the same dialog and page afterwards.
        Screens.click(Screens.settings(main).findViewById(R.id.rlRatethisapp));
        RateUsDialog rate = (RateUsDialog) ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.txtRateNow).performClick();
        assertEquals("market://details?id=com.tortaren.app", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(ApplicationUtils.getBooleanPrefs("key_hide_rate_me"));

        Screens.click(main.imgRateUs);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtRateNow).performClick();
        assertEquals("market://details?id=com.tortaren.app", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareCopiesTheAppsApkAndSharesIt() throws Exception {
        // A three-byte temp file is set as the package's sourceDir before the main screen starts,
        // so the copy made by the share row can be compared byte for byte.
        File apk = File.createTempFile("app", ".apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.tortaren.app");
        info.applicationInfo.sourceDir = apk.getPath();
        MainActivity main = Screens.main();
        Screens.click(Screens.settings(main).findViewById(R.id.rlShare));

        // Sharing writes the copy to a fixed path under external storage. It then starts a chooser
        // whose wrapped send intent streams that file's URI.
        File copy = new File(Environment.getExternalStorageDirectory(), "WhatsClone/WhatsClone.apk");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(copy), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void helpSectionsExpandAndCollapseAndLeadToTheTutorial() {
        MainActivity main = Screens.main();
        // Each help section row toggles its answer. One tap shows the can't-scan text while the
        // logged-out text stays hidden, and a second tap hides it. The how-it-works text starts
        // the tutorial.
        Screens.click(main.findViewById(R.id.imgHelp));
        HelpActivity help = (HelpActivity) Screens.next(main);
        Screens.click(help.cantScanlayout);
        assertEquals(View.VISIBLE, help.txtCantScan.getVisibility());
        assertEquals(View.GONE, help.txtLoggedOut.getVisibility());
        Screens.click(help.cantScanlayout);
        assertEquals(View.GONE, help.txtCantScan.getVisibility());
        Screens.click(help.txtHowItWorks);
        assertTrue(Screens.next(help) instanceof TutorialActivity);
    }

    @Test
    public void eachRowOpensItsScreen() {
        // fromSettings builds a fresh main screen for each row, so these three checks share no
        // dialog.
        assertTrue(Screens.fromSettings(R.id.rlBuildApp) instanceof BuildAppActivity);
        assertTrue(Screens.fromSettings(R.id.rlPrivacyPolicy) instanceof PrivacyPolicyActivity);
        assertTrue(Screens.fromSettings(R.id.rlHowItWork) instanceof TutorialActivity);

        MainActivity main = Screens.main();
        Dialog settings = Screens.settings(main);
        // The faster-version row shows a confirm dialog first, like the main screen's download
        // button. Confirming and idling the looper starts the store details page checked below.
        Screens.click(settings.findViewById(R.id.rldownloadfasterversion));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("market://details?id=com.whatsclone.tablet", shadowOf(main).getNextStartedActivity().getDataString());
        // The back icon closes the settings dialog.
        Screens.click(settings.findViewById(R.id.IvBack));
        assertEquals(false, settings.isShowing());
    }
}
