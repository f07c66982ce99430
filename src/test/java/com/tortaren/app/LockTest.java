/*
 * Exercises the PIN lock and change-PIN screens by typing into their boxes, reading results from
 * the saved pin and pin_switch prefs and from the newest alert dialog. Turning the lock on needs
 * the same PIN typed twice. Turning it off needs the saved PIN, and changing it needs the current
 * PIN plus two equal new ones. message() is also used by FeedbackTest to read the error a screen
 * shows.
 */
package com.tortaren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    /**
     * Fills the four boxes with one character each; a pin shorter than four characters makes
     * substring throw.
     */
    private static void type(LockActivity lock, String pin) {
        EditText[] boxes = {lock.boxOne, lock.boxTwo, lock.boxThree, lock.boxFour};
        for (int i = 0; i < 4; i++) {
            boxes[i].setText(pin.substring(i, i + 1));
        }
    }

    @Test
    public void aPinEnteredTwiceTurnsTheLockOnAndBackOffBehindIt() {
        LockActivity lock = (LockActivity) Screens.fromSettings(R.id.rlLockPin);
        lock.switchPin.setChecked(true);
        // Switching on moves the flipper to child 1; a confirmed PIN returns it to child 0.
        assertEquals(1, lock.vFlipper.getDisplayedChild());
        type(lock, "1234");
        type(lock, "1234");
        assertEquals("1234", ApplicationUtils.getStringPrefs("pin"));
        assertTrue(ApplicationUtils.getBooleanPrefs("pin_switch"));
        assertEquals(0, lock.vFlipper.getDisplayedChild());

        lock.switchPin.setChecked(false);
        // A wrong PIN while switching off leaves the lock on.
        type(lock, "9999");
        assertTrue(ApplicationUtils.getBooleanPrefs("pin_switch"));
        // The boxes are emptied from last to first before the saved PIN is typed again.
        lock.boxFour.setText("");
        lock.boxThree.setText("");
        lock.boxTwo.setText("");
        lock.boxOne.setText("");
        type(lock, "1234");
        assertFalse(ApplicationUtils.getBooleanPrefs("pin_switch"));
    }

    @Test
    public void aMismatchedRepeatSavesNothingAndSaysSoOnceAfterToggles() {
        LockActivity lock = (LockActivity) Screens.fromSettings(R.id.rlLockPin);
        lock.switchPin.setChecked(true);
        lock.switchPin.setChecked(false);
        lock.switchPin.setChecked(true);
        type(lock, "1234");
        // Dialogs shown so far are counted, so the check below proves the mismatch adds exactly
        // one after the switch was toggled three times.
        int shown = ShadowDialog.getShownDialogs().size();
        type(lock, "4321");
        // An empty string means no PIN was saved.
        assertEquals("", ApplicationUtils.getStringPrefs("pin"));
        assertFalse(ApplicationUtils.getBooleanPrefs("pin_switch"));
        assertEquals(lock.getString(R.string.pinNotMatch), message());
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void changePinNeedsTheCurrentPinAndTwoEqualNewOnes() {
        ApplicationUtils.saveStringPrefs("pin", "1234");
        LockActivity lock = (LockActivity) Screens.fromSettings(R.id.rlLockPin);
        Screens.click(lock.findViewById(R.id.rlChangePin));
        ChangePinActivity change = (ChangePinActivity) Screens.next(lock);

        change.edtOldPin.setText("1111");
        change.edtNewPin.setText("5678");
        change.edtConfirmPin.setText("5678");
        Screens.click(change.findViewById(R.id.txtSavePin));
        // Wrong current PIN: the saved 1234 stays, and the wrongPin message shows.
        assertEquals("1234", ApplicationUtils.getStringPrefs("pin"));
        assertEquals(change.getString(R.string.wrongPin), message());

        change.edtOldPin.setText("1234");
        // Right current PIN but a confirm that differs by one digit: still nothing is saved.
        change.edtConfirmPin.setText("5679");
        Screens.click(change.findViewById(R.id.txtSavePin));
        assertEquals("1234", ApplicationUtils.getStringPrefs("pin"));
        assertEquals(change.getString(R.string.pinNotMatch), message());

        change.edtConfirmPin.setText("5678");
        Screens.click(change.findViewById(R.id.txtSavePin));
        assertEquals("5678", ApplicationUtils.getStringPrefs("pin"));
        // A matching change saves the new PIN and closes the screen.
        assertTrue(change.isFinishing());
    }

    static String message() {
        // Reads the newest alert dialog shown, so each call sees the error from the most recent
        // submit.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
    }
}
