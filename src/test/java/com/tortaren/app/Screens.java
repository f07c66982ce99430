package com.tortaren.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.tortaren.Dialog.SettingsDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Walks the app as a user does: from its start, through its settings, to the screens they open. */
final class Screens {

    static MainActivity main() {
        ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static SettingsDialog settings(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_settings);
        return (SettingsDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the row of the settings dialog and opens the screen it starts. */
    static Activity fromSettings(int row) {
        MainActivity main = main();
        click(settings(main).findViewById(row));
        return next(main);
    }

    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps a view. ButterKnife's click listeners take one tap per frame (a static flag that the
     * main looper sets again); a test's end drops that pending reset, so it is set here first.
     */
    static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (Volley answers from its own threads). */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
            idle();
        }
        return condition.call();
    }

    /** The API stand-in on 127.0.0.1 for each test, with the app pointed at it. */
    static class Api extends ExternalResource {
        api.ApiServer server;

        @Override
        protected void before() throws Exception {
            server = api.ApiServer.start(0);
            System.setProperty("tortaren.api", server.baseUrl());
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    private Screens() {
    }
}
