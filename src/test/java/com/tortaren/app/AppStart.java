/*
 * Boots an API server, then resolves and opens the launcher activity. follow() walks past
 * activities that at once start another. For each text in the tap property, findText searches the
 * showing dialog, then the screen. The match is clicked, the main looper drained, and follow()
 * runs again to reach the new screen. show() prints what is visible and draws the decor view into
 * a bitmap; native graphics mode is what makes that drawing produce real pixels.
 */
package com.tortaren.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, as a phone does: the activity that answers the
 * manifest's MAIN/LAUNCHER intent, with the API stand-in on 127.0.0.1. It prints the visible texts
 * of the screen it lands on and writes target/start.png. With -Dtap="TEXT>TEXT2>..." it taps the
 * views showing those texts in turn (in the dialog on top, else on the screen), as a user would,
 * and shows the screen that opens. Not a test: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started and its URL set as a property before any activity is built, so the app finds it
        // from its first screen on; it is stopped only at the end of start().
        api.ApiServer server = api.ApiServer.start(0);
        System.setProperty("tortaren.api", server.baseUrl());
        // Gives the secure ANDROID_ID setting a fixed value before the first activity is created.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "host");
        // Limited to this app's package so only its own launcher entries match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; with no launcher activity, the list is empty and get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // setClassName gives the intent an explicit component, which open() needs to load the
        // class by name.
        Activity screen = follow(open(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name)));
        String tap = System.getProperty("tap");
        // No tap property means no taps. Otherwise the value is split on '>', so "A>B" taps A and
        // then B.
        for (String text : tap == null ? new String[0] : tap.split(">")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog is searched only while it is showing over this screen; one left over from
            // an earlier screen is ignored.
            View view = onTop(dialog, screen) ? findText(dialog.getWindow().getDecorView(), text) : null;
            if (view == null) {
                // A dialog that does not show the text is dismissed so the tap reaches the screen
                // beneath it.
                if (dialog != null) {
                    dialog.dismiss();
                }
                view = findText(screen.getWindow().getDecorView(), text);
            }
            if (view == null) {
                throw new AssertionError("Nothing shows \"" + text + "\" here");
            }
            view.performClick();
            // Runs what the click posted, such as started activities or shown dialogs, before
            // follow() looks for the next screen.
            shadowOf(Looper.getMainLooper()).idle();
            screen = follow(screen);
        }
        show(screen);
        server.stop();
    }

    private static Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its views exist before
        // texts are read.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the user sees once the activities that hand over to others have done so. */
    private static Activity follow(Activity activity) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each start is followed once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only intents with an explicit component are opened. The first one without, such as a
        // view intent for a URL, ends the walk and is printed.
        while (next != null && next.getComponent() != null) {
            activity = open(next);
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (next != null) {
            System.out.println("Started: " + next.getAction() + " " + next.getDataString());
        }
        return activity;
    }

    /** The view showing TEXT, or the row that holds it when that row takes the tap. */
    private static View findText(View view, String text) {
        // contentEquals needs the whole text to match exactly, case included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Climbs from the text view itself to its first clickable ancestor. If none is
            // clickable, this match yields nothing and the search goes on.
            for (View row = view; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
                if (row.isClickable()) {
                    return row;
                }
            }
        }
        // Depth-first in child order, so the first matching view in layout order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void show(Activity screen) throws Exception {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (onTop(dialog, screen)) {
            System.out.println("Dialog on top:");
            printTexts(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        View root = screen.getWindow().getDecorView();
        // createBitmap throws on a zero width or height. The configured 360x640 dp at xhdpi (2x)
        // is a 720x1280-pixel screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    /** Whether the dialog is open over this screen rather than over one behind it. */
    private static boolean onTop(Dialog dialog, Activity screen) {
        // No dialog, or one not showing, leaves owner null, and the method returns false.
        Context owner = dialog == null || !dialog.isShowing() ? null : dialog.getContext();
        // A dialog's context may wrap the activity in layers. Unwrapping stops at this screen;
        // otherwise it runs past any other activity into a base context that is not a wrapper, and
        // the result is false.
        while (owner instanceof ContextWrapper && owner != screen) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return owner == screen;
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            // A web view has no text to print, so the last URL it loaded is printed instead.
            System.out.println("  [web page] " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        // Text views with empty text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
