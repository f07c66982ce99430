/*
 * The app's Application: keeps the Volley request queue, and holds the static helpers that every
 * screen uses (preferences, the chosen language and its base URL, popups, the spinner, dates).
 */
package com.tortaren.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ApplicationUtils extends Application {

    /** Boolean preference set once the user has chosen a language. */
    public static final String SAVELANGUAGE = "save_language";
    private static final String DEFAULT_BASE_URL = "https://web.whatsapp.com/";
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static Locale locale;
    /** False for English, true once another language (with its own URL path) is chosen. */
    public static boolean change_languageBln = false;

    private static ApplicationUtils instance;
    private static ProgressDialog spinner;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized ApplicationUtils getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }

    /** The country of the device's locale in lower case, e.g. "us". */
    public String getRegion() {
        return getResources().getConfiguration().locale.getCountry().toLowerCase(Locale.US);
    }

    /**
     * The app's API at the fixed address the code gives, or under the base address of the
     * "tortaren.api" setting (the API stand-in on this machine) when that is set.
     */
    public static String apiUrl(String fixedUrl) {
        String base = System.getProperty("tortaren.api");
        return base == null ? fixedUrl : base + fixedUrl.substring(fixedUrl.lastIndexOf('/') + 1);
    }

    private static SharedPreferences prefs() {
        return instance.getSharedPreferences("tortaren_prefs", Context.MODE_PRIVATE);
    }

    public static int getIntPrefs(String key) {
        return prefs().getInt(key, 0);
    }

    public static void saveIntPrefs(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static String getStringPrefs(String key) {
        return prefs().getString(key, "");
    }

    public static void saveStringPrefs(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBooleanPrefs(String key) {
        return prefs().getBoolean(key, false);
    }

    public static boolean getBooleanDefaultTruePrefs(String key) {
        return prefs().getBoolean(key, true);
    }

    public static void saveBooleanPrefs(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getLanguagecode() {
        return prefs().getString("language_code", "en");
    }

    public static void saveLanguagecode(String code) {
        saveStringPrefs("language_code", code);
    }

    public static String getLanguageName() {
        return prefs().getString("language_name", "English");
    }

    public static void saveLanguageName(String name) {
        saveStringPrefs("language_name", name);
    }

    public static String getBaseUrl() {
        return prefs().getString("base_url", DEFAULT_BASE_URL);
    }

    public static void saveBaseUrl(String url) {
        saveStringPrefs("base_url", url);
    }

    public static String getStringValue(int resId) {
        return instance.getString(resId);
    }

    public static void popErrorMsg(String title, String message, Context context) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void spinnerStart(Context context) {
        spinnerStop();
        spinner = ProgressDialog.show(context, "", context.getString(R.string.loading), true, false);
    }

    public static void spinnerStop() {
        if (spinner != null && spinner.isShowing()) {
            spinner.dismiss();
        }
        spinner = null;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A short fade that shows which view was tapped. */
    public static void produceAnimation(View view) {
        AlphaAnimation animation = new AlphaAnimation(0.4f, 1f);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /** Now, in the form getMillisTime reads with "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    /** The time the date string gives in the given format, in milliseconds (0 if it can't be read). */
    public static Long getMillisTime(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
