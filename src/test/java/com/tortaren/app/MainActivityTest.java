/*
 * Drives the main screen through Robolectric as a user would and checks what it loads, shows or
 * starts. Robolectric gives each test a fresh application, so preferences saved in one test hold
 * only for that test. Tests reach later screens with Screens.next, which builds the activity named
 * by the last started intent. They tap views through Screens.click where a debounced listener
 * could swallow the tap. Web-view loads are read from the shadow's last loaded URL, dialogs from
 * ShadowDialog, and stored state from ApplicationUtils preferences.
 */
package com.tortaren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.EditText;

import com.tortaren.Dialog.HowWorksDialog;
import com.tortaren.Dialog.SettingsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartOpensTheLanguageScreen() {
        // Nothing is saved yet, unlike in Screens.main, which first sets the language flag. So the
        // main screen finishes during setup() and starts the language screen instead.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        // The language screen opens with the how-it-works dialog and records under "hwpopup" that
        // it was shown.
        LanguageActivityNew language = (LanguageActivityNew) Screens.next(main);
        assertTrue(ShadowDialog.getLatestDialog() instanceof HowWorksDialog);
        assertTrue(ApplicationUtils.getBooleanPrefs("hwpopup"));

        // Back finishes the language screen. The screen it starts leads to a new language screen
        // in two hops, so the test goes on with that one.
        language.onBackPressed();
        assertTrue(language.isFinishing());
        language = (LanguageActivityNew) Screens.next(Screens.next(language));

        // Choosing English saves the language flag and the base URL, then finishes the screen and
        // starts the main screen.
        language.englishTxt.performClick();
        assertTrue(ApplicationUtils.getBooleanPrefs(ApplicationUtils.SAVELANGUAGE));
        assertEquals("https://web.whatsapp.com/", ApplicationUtils.getBaseUrl());
        assertTrue(language.isFinishing());
        assertTrue(Screens.next(language) instanceof MainActivity);
    }

    @Test
    public void savedLanguageShowsTheWebClientAtItsUrl() {
        // Only the base URL is saved here; Screens.main adds the language flag. So the web view
        // loads exactly this URL and the connection notice stays hidden.
        ApplicationUtils.saveBaseUrl("https://web.example/fr");
        MainActivity main = Screens.main();
        assertEquals("https://web.example/fr", shadowOf(main.webViewLayout).getLastLoadedUrl());
        assertEquals(View.GONE, main.linearConnection.getVisibility());
    }

    @Test
    public void offlineShowsTheConnectionNoticeUntilAReloadFindsTheNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default active network is kept so it can be put back later. A null active network is
        // what the screen treats as offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = Screens.main();
        assertEquals(View.VISIBLE, main.linearConnection.getVisibility());
        // While offline nothing is loaded at all, so the last loaded URL stays null.
        assertNull(shadowOf(main.webViewLayout).getLastLoadedUrl());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Once the network is back, one tap on reload hides the notice and loads the saved base
        // URL.
        Screens.click(main.txtReload);
        assertEquals(View.GONE, main.linearConnection.getVisibility());
        assertEquals(ApplicationUtils.getBaseUrl(), shadowOf(main.webViewLayout).getLastLoadedUrl());
    }

    @Test
    public void pinLockAsksForThePinBeforeTheWebClient() {
        // With "1234" saved and the lock switched on, the web view stays unloaded until the dialog
        // gets the right PIN.
        ApplicationUtils.saveStringPrefs("pin", "1234");
        ApplicationUtils.saveBooleanPrefs("pin_switch", true);
        MainActivity main = Screens.main();
        assertNull(shadowOf(main.webViewLayout).getLastLoadedUrl());

        // A wrong PIN leaves nothing loaded and puts an error popup over the PIN dialog.
        enterPin("1299");
        assertNull(shadowOf(main.webViewLayout).getLastLoadedUrl());
        enterPin("1234");
        assertEquals(ApplicationUtils.getBaseUrl(), shadowOf(main.webViewLayout).getLastLoadedUrl());
    }

    /**
     * Fills the showing PIN dialog one digit per box and confirms it, then idles the main looper
     * so work posted by the confirm runs before the caller's asserts. For "1234", substring(i, i +
     * 1) puts 1, 2, 3 and 4 into box1 to box4. The pin needs at least four characters, or
     * substring throws.
     */
    private static void enterPin(String pin) {
        // the PIN dialog is under the error popup of an earlier wrong PIN
        AlertDialog pinDialog = null;
        // Keeps the last dialog that is still showing and has a box1 view. This skips the error
        // popup and dialogs already closed.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.box1) != null) {
                pinDialog = (AlertDialog) dialog;
            }
        }
        int[] boxes = {R.id.box1, R.id.box2, R.id.box3, R.id.box4};
        for (int i = 0; i < 4; i++) {
            ((EditText) pinDialog.findViewById(boxes[i])).setText(pin.substring(i, i + 1));
        }
        pinDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void anAttachmentGoesBackToThePageAndACancelGivesNothing() {
        MainActivity main = Screens.main();
        // There is one slot per chooser request. Slot 1 is later prefilled with an empty array, so
        // reading null there proves the callback was called with null.
        final Uri[][] received = new Uri[2][];
        ValueCallback<Uri[]> first = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                received[0] = value;
            }
        };
        // Calls the chrome client's file chooser as the page would; the screen answers by showing
        // its camera/audio panel.
        shadowOf(main.webViewLayout).getWebChromeClient().onShowFileChooser(main.webViewLayout, first, null);
        assertEquals(View.VISIBLE, main.cameraaudioLayout.getVisibility());

        // Gallery starts a pick for result. A result whose data is a content URI must reach the
        // first callback as a one-element array.
        Screens.click(main.galleryLayout);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(main).receiveResult(pick, MainActivity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, received[0][0]);

        received[1] = new Uri[0];
        shadowOf(main.webViewLayout).getWebChromeClient().onShowFileChooser(main.webViewLayout, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                received[1] = value;
            }
        }, null);
        // Back while the panel is open answers the pending callback with null and hides the panel.
        main.onBackPressed();
        assertNull(received[1]);
        assertEquals(View.GONE, main.cameraaudioLayout.getVisibility());
    }

    @Test
    public void settingsItemOpensTheSettingsDialog() {
        MainActivity main = Screens.main();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SettingsDialog);
    }

    @Test
    public void downloadButtonPromptsThenOpensTheStore() {
        MainActivity main = Screens.main();
        // The download button first shows a confirm dialog. Idle runs what the confirm posts
        // before the started store intent is read.
        main.imgDownload.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("market://details?id=com.whatsclone.tablet", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void removeAdsButtonOffersTheRemovalAndBuyingEndsUnpaid() {
        MainActivity main = Screens.main();
        // The buy button in the removal offer fails with the default billing: it shows the
        // purchase-failed toast and leaves the purchase flag false.
        main.txtRemoveAds.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtBuyPro).performClick();
        assertEquals(main.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(ApplicationUtils.getBooleanPrefs("key_is_in_app_purchased"));
    }
}
