/*
 * Collects a name, email and feedback text, checks them when imgSubmit is tapped, and posts them
 * with device and app details through a Volley request queue. onCreate binds the views and applies
 * the stored orientation setting. It also caches the app version and ANDROID_ID, which the
 * request's getParams reads later. Validation stops at the first failing field and shows an error
 * popup; only when every field passes does feedAction start the spinner and queue the POST. A
 * reply with status 1 closes the screen, any other status shows the server's message, and a
 * network failure shows a connectivity toast.
 */
package com.tortaren.app;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tortaren.ui.EditTextView;
import com.tortaren.ui.UbuntuRegularTextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackActivity extends AbsGenericActivity {

    @Bind(R.id.txtTitle)
    UbuntuRegularTextView txtTitle;
    @Bind(R.id.imgSubmit)
    ImageView imgSubmit;
    @Bind(R.id.toolBarFeed)
    Toolbar toolbar;


    @Bind(R.id.edtName)
    EditTextView edtName;
    @Bind(R.id.edtEmail)
    EditTextView edtEmail;
    @Bind(R.id.edtNotes)
    EditTextView edtNotes;
    @Bind(R.id.linFeed)
    LinearLayout linFeed;
    /**
     * ANDROID_ID read in onCreate and sent as the hardwareid request parameter.
     */
    String device_id;

    /**
     * Placed in the second slot of the array built by data().
     */
    private String editedText;
    /**
     * versionName taken from the package info in onCreate, sent as app_version.
     */
    String version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must come after setContentView, because the binder looks the views up in the inflated
        // layout; setSupportActionBar on the next line needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setOrientationMode();
        txtTitle.setText(ApplicationUtils.getStringValue(R.string.feedback));
        imgSubmit.setVisibility(View.VISIBLE);


        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            // The action bar's own title is blanked, so the visible title comes from txtTitle.
            actionbar.setTitle("");
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeAsUpIndicator(R.drawable.arrow_back);
        }

        imgSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ApplicationUtils.hideSoftKeyboard(FeedbackActivity.this);

                data();
                // Checks run in the order email, name, notes; the first failure shows its popup
                // and nothing is sent, so feedAction only runs with a valid email and a non-empty
                // name and notes.
                if (!ApplicationUtils.isValidEmail(edtEmail.getText().toString())) {
                    ApplicationUtils.popErrorMsg("Error", getResources().getString(R.string.emailError), FeedbackActivity.this);
                } else if (TextUtils.isEmpty(edtName.getText().toString())) {
                    ApplicationUtils.popErrorMsg("Error", getResources().getString(R.string.nameError), FeedbackActivity.this);
                } else if (TextUtils.isEmpty(edtNotes.getText().toString())) {

                    ApplicationUtils.popErrorMsg("Error", getResources().getString(R.string.feedbackError), FeedbackActivity.this);

                } else {
                    feedAction();
                }

            }
        });
        PackageInfo pInfo = null;

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read once here; getParams reads this field each time the request body is built.
        version = pInfo.versionName;

        device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

    }

    /**
     * Packs name, editedText and notes into a three-slot array in the index order
     * checkInputAvailable reads: 0 name, 1 email, 2 feedback.
     */
    private String[] data() {
        return new String[]{getEditedText(edtName), editedText, getEditedText(edtNotes)};
    }

    /**
     * Returns the field's current text as a String, so an empty field gives an empty string.
     */
    private String getEditedText(EditText edt) {
        String s = edt.getText().toString();
        if (TextUtils.isEmpty(s)) {
            s = "";
        }
        return s;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // The settings item from menu_main is hidden on this screen, and returning true keeps the
        // menu shown.
        menu.findItem(R.id.action_settings).setVisible(false);

        return true;
    }

    private void setOrientationMode() {
        // Stored pref value 1 locks landscape, 2 locks portrait, and any other value lets the
        // system choose.
        final int lockOrientationMode = ApplicationUtils.getIntPrefs("key_orientation");
        if (lockOrientationMode == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (lockOrientationMode == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        // The up arrow set in onCreate arrives as android.R.id.home and acts like Back; other
        // items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Must run after onCreate, since getParams sends version and device_id. The spinner started
     * here is stopped in both the success and the error listener.
     */
    public void feedAction() {
        ApplicationUtils.spinnerStart(FeedbackActivity.this);

        String url = ApplicationUtils.apiUrl("http://203.0.113.10/whatscloneapp/api/add_feedback.php");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("feedback", response);
                ApplicationUtils.spinnerStop();
                // If the reply is not JSON or lacks a status or message field, the error toast of
                // the error listener is shown; the spinner is already stopped and the screen stays
                // open.
                try {
                    JSONObject responseObj = new JSONObject(response);
                    // Status 1 closes the screen; any other value shows the reply's message field
                    // as a short toast.
                    if (responseObj.getInt("status") == 1) {
                        finish();
                    } else {

                        Toast.makeText(FeedbackActivity.this, responseObj.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Error", "" + error);
                ApplicationUtils.spinnerStop();
                Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("name", getEditedText(edtName));
                params.put("email", getEditedText(edtEmail));
                params.put("message", getEditedText(edtNotes));
                params.put("devide_type", "A");
                params.put("app_version", version);

                // Sent as "1" unless the key_is_in_app_purchased boolean pref is false, in which
                // case it is "0".
                String inapp_perchase = "1";
                if (!ApplicationUtils.getBooleanPrefs("key_is_in_app_purchased")) {
                    inapp_perchase = "0";
                }
                params.put("hardwareid", device_id);
                params.put("inapp_perchase", inapp_perchase);

                // Country name of the configured locale, as shown in the default locale; for
                // example, en_US in an English UI gives "United States".
                String country = getResources().getConfiguration().locale.getDisplayCountry();
                params.put("country", country);
                // For example, manufacturer Google and model Pixel 5 on SDK 30 give "Google Pixel
                // 5_30".
                params.put("device_name", getDeviceName() + "_" + Build.VERSION.SDK_INT);

                return params;
            }
        };

        // 6000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        ApplicationUtils.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Expects at least three entries ordered name, email, feedback. It checks name, then email,
     * then feedback, shows the popup for the first failure and returns false; otherwise it returns
     * true.
     */
    private boolean checkInputAvailable(String[] ar) {
        boolean retVal = true;
        String name = ar[0];
        String email = ar[1];
        String feedback = ar[2];

        if (TextUtils.isEmpty(name)) {
            ApplicationUtils.popErrorMsg("Error", getResources().getString(R.string.nameError), FeedbackActivity.this);


            retVal = false;
        } else if (!ApplicationUtils.isValidEmail(email)) {
            ApplicationUtils.popErrorMsg("Error", getResources().getString(R.string.emailError), FeedbackActivity.this);
            retVal = false;
        } else if (TextUtils.isEmpty(feedback)) {
            ApplicationUtils.popErrorMsg("Error", getResources().getString(R.string.feedbackError), FeedbackActivity.this);
            retVal = false;
        }
        return retVal;
    }

    /**
     * If the model already starts with the manufacturer, only the capitalised model is returned:
     * Samsung with "Samsung Galaxy" gives "Samsung Galaxy". That prefix test is case-sensitive,
     * while the HTC test ignores case and writes the prefix as "HTC ".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else if (manufacturer.equalsIgnoreCase("HTC")) {
            // make sure "HTC" is fully capitalized.
            return "HTC " + model;
        }
        return capitalize(manufacturer) + " " + model;
    }

    /**
     * Upper-cases the first letter at the start and after any whitespace, and keeps every other
     * character. The flag stays set across non-letters, so "3in one" gives "3In One". Null or
     * empty input is returned unchanged.
     */
    private static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }
}
