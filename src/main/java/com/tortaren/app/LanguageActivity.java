/*
 * Lists selectable languages and, when one is tapped, switches the app's locale and stores the
 * chosen language code, its display name and a per-language base URL through ApplicationUtils. It
 * then closes itself and starts the next screen. onCreate binds the views with ButterKnife,
 * applies the saved orientation, shows a help dialog once, and routes every language label to the
 * shared onClick. languageCode changes the default Locale and the base context's resources, then
 * calls recreate(). onClick calls finish() right after that and launches a fresh activity. Whether
 * that activity is this screen again or MainActivity depends on dialogDismiss, which is copied
 * from SettingsDialog during creation.
 */
package com.tortaren.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortaren.Dialog.HowWorksDialog;
import com.tortaren.Dialog.SettingsDialog;
import com.tortaren.ui.UbuntuRegularTextView;

import java.util.Locale;

/**
 * Acts as the click listener for all language labels and as the OrientationChangeListener, so
 * orientation changes are stored and applied here.
 */
public class LanguageActivity extends AppCompatActivity implements View.OnClickListener, OrientationChangeListener {

    @Bind(R.id.txtTitle)
    UbuntuRegularTextView txtTitle;
    @Bind(R.id.imgSubmit)
    ImageView imgSubmit;
    @Bind(R.id.toolBarFeed)
    Toolbar toolbar;
    @Bind(R.id.languagenameTxt)
    UbuntuRegularTextView languagenameTxt;
    @Bind(R.id.englishTxt)
    UbuntuRegularTextView englishTxt;
    @Bind(R.id.frenchTxt)
    UbuntuRegularTextView frenchTxt;
    @Bind(R.id.germanTxt)
    UbuntuRegularTextView germanTxt;
    @Bind(R.id.turkishTxt)
    UbuntuRegularTextView turkishTxt;
    @Bind(R.id.arbicTxt)
    UbuntuRegularTextView arbicTxt;
    @Bind(R.id.portugueseTxt)
    UbuntuRegularTextView portugueseTxt;
    @Bind(R.id.japaneseTxt)
    UbuntuRegularTextView japaneseTxt;
    @Bind(R.id.italianTxt)
    UbuntuRegularTextView italianTxt;
    @Bind(R.id.russianTxt)
    UbuntuRegularTextView russianTxt;
    @Bind(R.id.spanishTxt)
    UbuntuRegularTextView spanishTxt;
    /**
     * Copied from SettingsDialog's static field in onCreate. A non-null value marks this screen as
     * opened from the settings dialog, which changes what back and a language tap do.
     */
    DialogDismiss dialogDismiss = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-saves the current language code on every creation, so the stored code matches what
        // ApplicationUtils reports before anything else reads it.
        ApplicationUtils.saveLanguagecode(ApplicationUtils.getLanguagecode());
        setContentView(R.layout.language_layout);
        // Must follow setContentView, because the binder looks views up in the inflated layout.
        // Every field access below depends on this call.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setOrientationMode();
        // The "hwpopup" flag is set right after the dialog is shown. Later creations, including
        // those caused by recreate(), skip it.
        if (!ApplicationUtils.getBooleanPrefs("hwpopup")) {

            final HowWorksDialog howWorksDialog = new HowWorksDialog(this);
            howWorksDialog.show();
            ApplicationUtils.saveBooleanPrefs("hwpopup", true);
        }
        // The visible title comes from this text view, because the action bar's own title is
        // blanked below.
        txtTitle.setText(ApplicationUtils.getStringValue(R.string.language));
        final ActionBar actionbar = getSupportActionBar();
        if (null != actionbar) {
            actionbar.setTitle("");
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeAsUpIndicator(R.drawable.arrow_back);
        }

        // Shows the language name stored by an earlier selection.
        languagenameTxt.setText(ApplicationUtils.getLanguageName());

        englishTxt.setOnClickListener(this);
        frenchTxt.setOnClickListener(this);
        germanTxt.setOnClickListener(this);
        turkishTxt.setOnClickListener(this);
        arbicTxt.setOnClickListener(this);
        portugueseTxt.setOnClickListener(this);
        japaneseTxt.setOnClickListener(this);
        italianTxt.setOnClickListener(this);
        russianTxt.setOnClickListener(this);
        spanishTxt.setOnClickListener(this);
        // Any exception while reading the static field is swallowed. dialogDismiss then stays
        // null, so a language tap leads to MainActivity.
        try {
            dialogDismiss = SettingsDialog.dialogDismiss;

        } catch (Exception ignored) {
        }

    }

    /**
     * Builds a Locale from a bare language code (for example "fr" gives language fr with no
     * country). It makes that Locale the JVM default and ApplicationUtils.locale, and pushes it
     * into the base context's resources so later string lookups use it. recreate() rebuilds this
     * activity, but every caller in onClick finishes it and starts another activity right after.
     */
    public void languageCode(String languageCode) {

        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration lconfig = new Configuration();
        lconfig.locale = locale;
        ApplicationUtils.locale = locale;
        getBaseContext().getResources().updateConfiguration(lconfig, getBaseContext().getResources().getDisplayMetrics());
        recreate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The shared menu's settings entry is hidden on this screen.
        menu.findItem(R.id.action_settings).setVisible(false);
        return true;
    }

    /**
     * Reads "key_orientation": 1 forces landscape, 2 forces portrait, and any other value leaves
     * the orientation unspecified.
     */
    private void setOrientationMode() {
        int orientation = ApplicationUtils.getIntPrefs("key_orientation");
        if (orientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the system back action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * If this screen came from the settings dialog, the dialog is told to close first. The call
     * goes through the static SettingsDialog.dialogDismiss rather than the captured copy. super is
     * never called, so finish() alone closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (dialogDismiss != null) {
            SettingsDialog.dialogDismiss.dialogDissmiss();
        }
        finish();
    }

    @Override
    public void onClick(View v) {

        // Every branch follows the same steps: set change_languageBln, save a base URL, update the
        // label, apply the locale, save the code and name, set SAVELANGUAGE, finish, then start
        // the next activity. Only English sets change_languageBln to false and saves the URL
        // without a language path segment. Each other language appends a segment ending in its
        // two-letter code. A view id not listed here falls through and nothing happens.
        switch (v.getId()) {
            case R.id.englishTxt:
                ApplicationUtils.change_languageBln = false;
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/");
                // The name is read from the label before the locale change, so it is stored as
                // currently shown on screen.
                languagenameTxt.setText(englishTxt.getText().toString());
                ApplicationUtils.saveLanguageName(englishTxt.getText().toString());
                languageCode("en");
                ApplicationUtils.saveLanguagecode("en");
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                // The next activity is started after finish(). Example: with dialogDismiss set, a
                // new LanguageActivity replaces this one in the new locale. Without it,
                // MainActivity opens instead.
                finish();
                if (dialogDismiss != null) {
                    startActivity(new Intent(this, LanguageActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));

                }

                break;
            case R.id.frenchTxt:
                // From here on, change_languageBln is true, unlike the English branch.
                ApplicationUtils.change_languageBln = true;
                //https://web.whatsapp.com/🌐/fr
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/fr");
                languagenameTxt.setText(frenchTxt.getText().toString());
                languageCode("fr");
                ApplicationUtils.saveLanguagecode("fr");
                ApplicationUtils.saveLanguageName(frenchTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                finish();
                if (dialogDismiss != null) {
                    startActivity(new Intent(this, LanguageActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));

                }

                break;
            case R.id.germanTxt:
                ApplicationUtils.change_languageBln = true;
                //https://web.whatsapp.com/🌐/de
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/de");
                languagenameTxt.setText(germanTxt.getText().toString());
                languageCode("de");
                ApplicationUtils.saveLanguagecode("de");
                ApplicationUtils.saveLanguageName(germanTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                finish();
                if (dialogDismiss != null) {
                    startActivity(new Intent(this, LanguageActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));

                }

                break;
            // Same steps as the branches above, except the label is updated before the flag and
            // URL are saved.
            case R.id.turkishTxt:
                languagenameTxt.setText(turkishTxt.getText().toString());
                ApplicationUtils.change_languageBln = true;
                //https://web.whatsapp.com/🌐/tr
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/tr");
                languageCode("tr");
                ApplicationUtils.saveLanguagecode("tr");
                ApplicationUtils.saveLanguageName(turkishTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                finish();
                if (dialogDismiss != null) {
                    startActivity(new Intent(this, LanguageActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));

                }

                break;
            case R.id.arbicTxt:
                ApplicationUtils.change_languageBln = true;
                //https://web.whatsapp.com/🌐/ar
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/ar");
                languagenameTxt.setText(arbicTxt.getText().toString());
                languageCode("ar");
                ApplicationUtils.saveLanguagecode("ar");
                ApplicationUtils.saveLanguageName(arbicTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                finish();
                if (dialogDismiss != null) {
                    startActivity(new Intent(this, LanguageActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));

                }

                break;
            case R.id.portugueseTxt:
                ApplicationUtils.change_languageBln = true;
                //https://web.whatsapp.com/🌐/pt
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/pt");
                languagenameTxt.setText(portugueseTxt.getText().toString());
                languageCode("pt");
                ApplicationUtils.saveLanguagecode("pt");
                ApplicationUtils.saveLanguageName(portugueseTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                finish();
                if (dialogDismiss != null) {
                    startActivity(new Intent(this, LanguageActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));

                }

                break;
            case R.id.japaneseTxt:
                ApplicationUtils.change_languageBln = true;
                //https://web.whatsapp.com/🌐/ja
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/ja");
                languagenameTxt.setText(japaneseTxt.getText().toString());
                languageCode("ja");
                ApplicationUtils.saveLanguagecode("ja");
                ApplicationUtils.saveLanguageName(japaneseTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                finish();
                if (dialogDismiss != null) {
                    startActivity(new Intent(this, LanguageActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));

                }

                break;
            // Same order as the Turkish branch; only the code "it" and the label differ.
            case R.id.italianTxt:
                languagenameTxt.setText(italianTxt.getText().toString());
                ApplicationUtils.change_languageBln = true;
                //https://web.whatsapp.com/🌐/it
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/it");
                languageCode("it");
                ApplicationUtils.saveLanguagecode("it");
                ApplicationUtils.saveLanguageName(italianTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                finish();
                if (dialogDismiss != null) {
                    startActivity(new Intent(this, LanguageActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));

                }

                break;
            case R.id.russianTxt:
                languagenameTxt.setText(russianTxt.getText().toString());
                ApplicationUtils.change_languageBln = true;
                //https://web.whatsapp.com/🌐/ru
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/ru");
                languageCode("ru");
                ApplicationUtils.saveLanguagecode("ru");
                ApplicationUtils.saveLanguageName(russianTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                finish();
                if (dialogDismiss != null) {
                    startActivity(new Intent(this, LanguageActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));

                }

                break;
            // Last branch; the steps match the French one with the code "es".
            case R.id.spanishTxt:
                ApplicationUtils.change_languageBln = true;
                //https://web.whatsapp.com/🌐/es
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/es");
                languagenameTxt.setText(spanishTxt.getText().toString());
                languageCode("es");
                ApplicationUtils.saveLanguagecode("es");
                ApplicationUtils.saveLanguageName(spanishTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                finish();
                if (dialogDismiss != null) {
                    startActivity(new Intent(this, LanguageActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));

                }

                break;
        }
    }

    /**
     * Persists status before applying it, so the value takes effect now and is restored by
     * setOrientationMode in later onCreate calls. For example, status 2 locks portrait immediately
     * and again on the next launch.
     */
    @Override
    public void onOrientationChange(int status) {
        ApplicationUtils.saveIntPrefs("key_orientation", status);
        setOrientationMode();
    }

}
