/*
 * Shows a full-screen settings dialog whose rows open activities, store pages, a share sheet and a
 * purchase prompt. Its two checkboxes store an orientation code in preferences and report the code
 * through OrientationChangeListener. ButterKnife binds the annotated fields and click methods in
 * onCreate, after setContentView, so the fields stay null until onCreate has run. The static
 * dialogDismiss field holds the shown instance from onCreate until onStop. dialogDissmiss rebuilds
 * the dialog with the same context and listeners. RateUsDialog reports the chosen rating option
 * back through onRateMeOptionClick.
 */
package com.tortaren.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortaren.app.ApplicationUtils;
import com.tortaren.app.BuildAppActivity;
import com.tortaren.app.DialogDismiss;
import com.tortaren.app.FeedbackActivity;
import com.tortaren.app.FileUtil;
import com.tortaren.app.ForgotPinListener;
import com.tortaren.app.InAppPurchaseClickListener;
import com.tortaren.app.LanguageActivity;
import com.tortaren.app.LockActivity;
import com.tortaren.app.OrientationChangeListener;
import com.tortaren.app.PrivacyPolicyActivity;
import com.tortaren.app.R;
import com.tortaren.app.RateMeListener;
import com.tortaren.app.TutorialActivity;
import com.tortaren.ui.UbuntuLightTextView;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * RateMeListener lets RateUsDialog report its chosen option here, and DialogDismiss lets other
 * code rebuild this dialog through dialogDismiss.
 */
public class SettingsDialog extends Dialog implements RateMeListener, DialogDismiss {

    private Context mContext;
    private OrientationChangeListener listener;
    private InAppPurchaseClickListener inAppListener;

    @Bind(R.id.linWelcome) LinearLayout linWelcome;
    @Bind(R.id.chkLockLand) CheckBox chkLockLand;
    @Bind(R.id.chkLockPort) CheckBox chkLockPort;

    @Bind(R.id.rlLanguage) RelativeLayout rlLanguage;
    @Bind(R.id.rlShare) RelativeLayout rlShare;
    @Bind(R.id.rlRemove) RelativeLayout rlRemove;
    @Bind(R.id.txtRemove) UbuntuLightTextView txtRemove;
    @Bind(R.id.txtGetPro) UbuntuLightTextView txtGetPro;
    @Bind(R.id.rlGetPro) RelativeLayout rlGetPro;
    @Bind(R.id.rlRatethisapp) RelativeLayout rlRatethisapp;
    @Bind(R.id.rldownloadfasterversion) RelativeLayout rldownloadfasterversion;

    /**
     * The listeners are kept for checkbox changes and the purchase flow, and they are passed on
     * when dialogDissmiss builds a new instance.
     */
    public SettingsDialog(Context context, OrientationChangeListener changeListener, InAppPurchaseClickListener inAppListener) {
        super(context, R.style.Theme_Custom);
        this.mContext   = context;
        this.listener   = changeListener;
        this.inAppListener = inAppListener;
        // The language code read from ApplicationUtils is saved back through saveLanguagecode;
        // onCreate repeats this before inflating the layout.
        ApplicationUtils.saveLanguagecode(ApplicationUtils.getLanguagecode());
    }

    /**
     * Because the field is static it holds at most one dialog at a time, and it is null while none
     * is between onCreate and onStop.
     */
    public static DialogDismiss dialogDismiss;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationUtils.saveLanguagecode(ApplicationUtils.getLanguagecode());
        setContentView(R.layout.dialog_settings);
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this);
        dialogDismiss = SettingsDialog.this;
        // Setting MATCH_PARENT for both width and height makes the window fill the screen; this
        // must run after setContentView has attached the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // When the purchase flag is set, the get-pro row shows and the remove row hides, even
        // though the remove label is changed; otherwise the visibility is reversed.
        if (ApplicationUtils.getBooleanPrefs("key_is_in_app_purchased")) {
            txtRemove.setText("Running Pro");
            rlGetPro.setVisibility(View.VISIBLE);
            rlRemove.setVisibility(View.GONE);
        } else {
            rlGetPro.setVisibility(View.GONE);
            rlRemove.setVisibility(View.VISIBLE);
        }

        // 1 = landscape locked, 2 = portrait locked, 3 = unlocked
        int status = ApplicationUtils.getIntPrefs("key_orientation");
        // The stored state is restored before the listeners are attached, so restoring it saves
        // nothing and fires no callback. Values outside 1–3, such as 0, leave both boxes as the
        // layout set them.
        switch (status) {
            case 1:
                chkLockPort.setChecked(false);
                chkLockLand.setChecked(true);
                break;
            case 2:
                chkLockLand.setChecked(false);
                chkLockPort.setChecked(true);
                break;
            case 3:
                chkLockLand.setChecked(false);
                chkLockPort.setChecked(false);
                break;
        }

        // Checking this box while portrait is checked runs in this order:
        // chkLockPort.setChecked(false) fires the portrait listener, which saves 3 and reports 3.
        // Then this listener saves 1 and reports 1, so 1 is the final value.
        chkLockLand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                if (isChecked) {
                    chkLockPort.setChecked(false);
                    ApplicationUtils.saveIntPrefs("key_orientation", 1);
                    listener.onOrientationChange(1);
                } else {
                    ApplicationUtils.saveIntPrefs("key_orientation", 3);
                    listener.onOrientationChange(3);
                }
            }
        });

        chkLockPort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                if (isChecked) {
                    chkLockLand.setChecked(false);
                    ApplicationUtils.saveIntPrefs("key_orientation", 2);
                    listener.onOrientationChange(2);
                } else {
                    ApplicationUtils.saveIntPrefs("key_orientation", 3);
                    listener.onOrientationChange(3);
                }
            }
        });
    }

    /**
     * The dialog offers the tablet build's store listing; the Play Store app is tried first, and
     * the web page is the fallback.
     */
    @OnClick(R.id.rldownloadfasterversion) public void rldownloadfasterversion() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.app_name));

        // setCancelable(false) ignores back presses, so only the two buttons close the dialog.
        builder.setMessage("You can download heavier version of WhatsClone that works smoothly on lower end phone and Tablets.").setCancelable(false).setPositiveButton("Download now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsclone.tablet")));
                } catch (ActivityNotFoundException e) {
                    // If no activity handles market: URIs, the same listing opens as an https
                    // page.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsclone.tablet")));
                }
            }

        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Only unpurchased users get the purchase dialog; purchased users get a short toast.
     */
    @OnClick(R.id.rlRemove) public void rlRemove() {
        if (!ApplicationUtils.getBooleanPrefs("key_is_in_app_purchased")) {
            showInAppDialog();
        }else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.already_), Toast.LENGTH_SHORT).show();
        }
    }

    private void showInAppDialog() {
        // The ForgotPinListener's onMailClick callback acts as the purchase trigger; it ignores
        // mailId and passes both rows to inAppListener.
        RemoveAdDialog dialog = new RemoveAdDialog(mContext, new ForgotPinListener() {
            @Override public void onMailClick(final String mailId) {
                inAppListener.onOnAppClicked(rlGetPro, rlRemove);
            }
        });
        dialog.show();
    }

    @OnClick(R.id.rlLanguage) public void rlLanguage() {
        mContext.startActivity(new Intent(mContext, LanguageActivity.class));
    }

    @OnClick(R.id.rlBuildApp) public void rlBuildApp() {
        mContext.startActivity(new Intent(mContext, BuildAppActivity.class));
    }

    @OnClick(R.id.rlPrivacyPolicy) public void rlPrivacyPolicy() {
        mContext.startActivity(new Intent(mContext, PrivacyPolicyActivity.class));
    }

    /**
     * The empty override does not call super, so Dialog's own onStart does not run.
     */
    @Override protected void onStart() {
    }

    @Override protected void onStop() {
        super.onStop();
        // Clearing the static field keeps it from pointing at a dialog that is no longer shown.
        dialogDismiss = null;
    }

    /**
     * The APK is shared from a fixed external-storage path through a chooser. If the file is
     * missing, saveApkInDevice copies it there first, and the method calls itself again only once
     * the file exists, so the retry takes the share branch. If the copy fails, nothing is shared.
     */
    @OnClick(R.id.rlShare) public void rlShare() {
        String path = Environment.getExternalStorageDirectory() + "/WhatsClone/WhatsClone.apk";
        File file = new File(path);
        if (file.exists()) {
            Intent share = new Intent(Intent.ACTION_SEND);
            // The package-archive MIME type limits the chooser to targets that accept APK files.
            share.setType("application/vnd.android.package-archive");
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            mContext.startActivity(Intent.createChooser(share, "Share app via"));
        } else {
            saveApkInDevice();
            if (file.exists()) {
                rlShare();
            }
        }
    }

    @OnClick({ R.id.IvBack, R.id.rlLockPin, R.id.rlHowItWork, R.id.rlFeedback, R.id.rlRatethisapp, R.id.rlGetPro }) public void onClick(View view) {
        // The switch dispatches on the clicked view's id; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.IvBack:
                dismiss();
                break;
            case R.id.rlLockPin:
                mContext.startActivity(new Intent(mContext, LockActivity.class));
                break;
            case R.id.rlHowItWork:
                mContext.startActivity(new Intent(mContext, TutorialActivity.class));
                break;
            case R.id.rlFeedback:
                mContext.startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.rlRatethisapp:
                // This dialog is passed as the RateMeListener, so the chosen option returns to
                // onRateMeOptionClick.
                new RateUsDialog(mContext, SettingsDialog.this).show();
                break;
        }
    }

    /**
     * The counter cycles from 1 to 21: a stored 21 resets to 0 and is saved as 1, and a stored 5
     * is saved as 6.
     */
    private void rateMeCount() {
        int count = ApplicationUtils.getIntPrefs("key_rateme_count");
        if (count == 21) {
            count = 0;
        }
        ApplicationUtils.saveIntPrefs("key_rateme_count", ++count);
    }

    /**
     * Only option 4 acts: it sets key_hide_rate_me and opens this app's store listing. Other
     * options are ignored here.
     */
    @Override public void onRateMeOptionClick(int option) {
        switch (option) {
            case 4:
                ApplicationUtils.saveBooleanPrefs("key_hide_rate_me", true);
                playStore();
                break;
        }
    }

    private void playStore() {
        try {
            // The same store-then-web fallback is used here, this time for this app's own listing.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tortaren.app")));
        } catch (ActivityNotFoundException e) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.tortaren.app")));
        }
    }

    /**
     * A new instance runs onCreate again, so it rereads the purchase flag, the orientation and the
     * language code from preferences.
     */
    @Override public void dialogDissmiss() {
        dismiss();
        new SettingsDialog(mContext, listener, inAppListener).show();
    }

    /**
     * The installed APK is copied from the package's sourceDir into the file that
     * FileUtil.generateFile returns. The copy is skipped when the fixed share path already exists
     * or the source file is absent.
     */
    private void saveApkInDevice() {
        String path = Environment.getExternalStorageDirectory() + "/WhatsClone/WhatsClone.apk";
        File file = new File(path);

        if (!file.exists()) {

            FileUtil fileUtil   = new FileUtil();
            File apkFile        = fileUtil.generateFile("WhatsClone");
            try {
                ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), 0);
                File   oldfile    = new File(appInfo.sourceDir);
                if (oldfile.exists()) {
                    FileUtils.copyFile(oldfile, apkFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, mContext.getResources().getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
