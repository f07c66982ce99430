/*
 * Lets the user pick the app's language from ten text labels and then hands control back to
 * MainActivity. onCreate binds the views, applies the saved orientation lock, shows a one-time
 * dialog and registers this activity as the click listener for every label. A click stores the
 * base URL, language code, display name and a saved-language flag in ApplicationUtils, switches
 * the process-wide locale through languageCode, and starts MainActivity. Orientation changes
 * reported through OrientationChangeListener are saved and then reapplied by the same helper that
 * onCreate uses.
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
import com.tortaren.ui.UbuntuRegularTextView;

import java.util.Locale;

public class LanguageActivityNew extends AppCompatActivity implements View.OnClickListener, OrientationChangeListener {
    @Bind(R.id.txtTitle)
    UbuntuRegularTextView txtTitle;
    @Bind(R.id.imgSubmit)
    ImageView imgSubmit;
    @Bind(R.id.toolBarFeed)
    Toolbar toolbar;
    /**
     * Shows the name of the current language; onCreate fills it from the saved name, and each
     * click overwrites it with the tapped label's text.
     */
    @Bind(R.id.languagenameTxt)
    UbuntuRegularTextView languagenameTxt;
    @Bind(R.id.englishTxt)
    UbuntuRegularTextView englishTxt;
    /**
     * The language labels below act as buttons, and onClick tells them apart by their view id.
     */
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes the value returned by getLanguagecode back to preferences before any view exists,
        // so the stored code is set each time this screen opens.
        ApplicationUtils.saveLanguagecode(ApplicationUtils.getLanguagecode());
        setContentView(R.layout.language_layout);
        // Must follow setContentView, because the generated binder looks up every bound id as a
        // required view in the inflated layout; before this call all the fields are null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Applied before the dialog and toolbar setup, so the orientation lock is requested as
        // early as possible.
        setOrientationMode();
        // The flag is set right after show(), so the dialog appears only on the first visit, even
        // if it is dismissed straight away.
        if(!ApplicationUtils.getBooleanPrefs("hwpopup")){
            HowWorksDialog hwDialog = new HowWorksDialog(this);
            hwDialog.show();
            ApplicationUtils.saveBooleanPrefs("hwpopup",true);
        }
        txtTitle.setText(ApplicationUtils.getStringValue(R.string.language));
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            // Blanks the action bar title, since the screen title is shown in txtTitle instead.
            actionbar.setTitle("");
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeAsUpIndicator(R.drawable.arrow_back);
        }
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


    }
    /**
     * Builds a Locale from a two-letter code, makes it the JVM default, and mirrors it into
     * ApplicationUtils.locale for code that reads it there.
     */
    public void languageCode(String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration lconfig = new Configuration();
        lconfig.locale = locale;
        ApplicationUtils.locale = locale;
        // Pushes the new locale into the base context's resources, so strings resolved afterwards
        // use it.
        getBaseContext().getResources().updateConfiguration(lconfig, getBaseContext().getResources().getDisplayMetrics());
        // recreate() only schedules a restart of this activity, so the statements after the
        // languageCode call in onClick still run.
        recreate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The shared menu_main resource is reused here, but its settings item is hidden on this
        // screen.
        menu.findItem(R.id.action_settings).setVisible(false);
        // Returning true makes the inflated menu visible.
        return true;
    }

    private void setOrientationMode() {
        // Saved mode 1 locks landscape, 2 locks portrait, anything else follows the sensor
        int mode = ApplicationUtils.getIntPrefs("key_orientation");
        if (mode == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (mode == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id is the Up arrow set up in onCreate, and it is routed through the same path
        // as the Back key.
        if (id == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
            // Back hands over to MainActivity and closes this screen, so the back stack does not
            // grow with each press.
            startActivity(new Intent(LanguageActivityNew.this, MainActivity.class));
            finish();
    }

    @Override
    public void onClick(View v) {
        // Each case follows the same pattern: set change_languageBln, save the base URL, show and
        // save the label's name, switch the locale, save the code, set the SAVELANGUAGE flag, then
        // start MainActivity; this screen then finishes.
        switch (v.getId()) {
            case R.id.englishTxt:
                // English is the only choice that sets change_languageBln to false and saves the
                // base URL with no language path segment.
                ApplicationUtils.change_languageBln = false;
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/");
                languagenameTxt.setText(englishTxt.getText().toString());
                ApplicationUtils.saveLanguageName(englishTxt.getText().toString());
                languageCode("en");
                ApplicationUtils.saveLanguagecode("en");
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                startActivity(new Intent(LanguageActivityNew.this, MainActivity.class));
                break;
            // In this and the following cases, the saved URL is the English base plus a fixed
            // segment and then the language code. For example, German ends in "/de", and the same
            // "de" is passed to languageCode and stored with saveLanguagecode.
            case R.id.frenchTxt:
                ApplicationUtils.change_languageBln = true;
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/fr");
                languagenameTxt.setText(frenchTxt.getText().toString());
                // languageCode comes before saveLanguagecode here, while the English case saves
                // the name first. Either order leaves the same stored values once the case
                // finishes.
                languageCode ("fr");
                ApplicationUtils.saveLanguagecode("fr");
                ApplicationUtils.saveLanguageName(frenchTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                startActivity(new Intent(LanguageActivityNew.this, MainActivity.class));
                break;
            case R.id.germanTxt:
                ApplicationUtils.change_languageBln = true;
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/de");
                languagenameTxt.setText(germanTxt.getText().toString());
                languageCode("de");
                ApplicationUtils.saveLanguagecode("de");
                ApplicationUtils.saveLanguageName(germanTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                startActivity(new Intent(LanguageActivityNew.this, MainActivity.class));
                break;
            // In the Turkish, Italian and Russian cases, the name label is updated before
            // change_languageBln is set; the final state is the same as in the other cases.
            case R.id.turkishTxt:
                languagenameTxt.setText(turkishTxt.getText().toString());
                ApplicationUtils.change_languageBln = true;
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/tr");
                languageCode("tr");
                ApplicationUtils.saveLanguagecode("tr");
                ApplicationUtils.saveLanguageName(turkishTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                startActivity(new Intent(LanguageActivityNew.this, MainActivity.class));
                break;
            case R.id.arbicTxt:
                ApplicationUtils.change_languageBln = true;
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/ar");
                languagenameTxt.setText(arbicTxt.getText().toString());
                languageCode("ar");
                ApplicationUtils.saveLanguagecode("ar");
                ApplicationUtils.saveLanguageName(arbicTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                startActivity(new Intent(LanguageActivityNew.this, MainActivity.class));
                break;
            case R.id.portugueseTxt:
                ApplicationUtils.change_languageBln = true;
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/pt");
                languagenameTxt.setText(portugueseTxt.getText().toString());
                languageCode("pt");
                ApplicationUtils.saveLanguagecode("pt");
                ApplicationUtils.saveLanguageName(portugueseTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                startActivity(new Intent(LanguageActivityNew.this, MainActivity.class));
                break;
            case R.id.japaneseTxt:
                ApplicationUtils.change_languageBln = true;
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/ja");
                languagenameTxt.setText(japaneseTxt.getText().toString());
                languageCode("ja");
                ApplicationUtils.saveLanguagecode("ja");
                ApplicationUtils.saveLanguageName(japaneseTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                startActivity(new Intent(LanguageActivityNew.this, MainActivity.class));
                break;
            case R.id.italianTxt:
                languagenameTxt.setText(italianTxt.getText().toString());
                ApplicationUtils.change_languageBln = true;
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/it");
                languageCode("it");
                ApplicationUtils.saveLanguagecode("it");
                ApplicationUtils.saveLanguageName(italianTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                startActivity(new Intent(LanguageActivityNew.this, MainActivity.class));
                break;
            case R.id.russianTxt:
                languagenameTxt.setText(russianTxt.getText().toString());
                ApplicationUtils.change_languageBln = true;
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/ru");
                languageCode("ru");
                ApplicationUtils.saveLanguagecode("ru");
                ApplicationUtils.saveLanguageName(russianTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                startActivity(new Intent(LanguageActivityNew.this, MainActivity.class));
                break;
            case R.id.spanishTxt:
                ApplicationUtils.change_languageBln = true;
                ApplicationUtils.saveBaseUrl("https://web.whatsapp.com/\ud83c\udf10/es");
                languagenameTxt.setText(spanishTxt.getText().toString());
                languageCode("es");
                ApplicationUtils.saveLanguagecode("es");
                ApplicationUtils.saveLanguageName(spanishTxt.getText().toString());
                ApplicationUtils.saveBooleanPrefs(ApplicationUtils.SAVELANGUAGE, true);
                startActivity(new Intent(LanguageActivityNew.this, MainActivity.class));
                break;
        }
        finish();
    }

    /**
     * Invoked through OrientationChangeListener. The new mode is saved first so that
     * setOrientationMode reads it back. For example, 2 leads to SCREEN_ORIENTATION_PORTRAIT, and 0
     * or any value other than 1 or 2 unlocks the orientation.
     */
    @Override
    public void onOrientationChange(int orientation) {
        ApplicationUtils.saveIntPrefs("key_orientation", orientation);
        setOrientationMode();
    }
}
