/*
 * Offers the two ways to drop the ads: buying them off (reported through the listener) or a week
 * without ads for installing an app from the store, which AppInstallService grants.
 */
package com.tortaren.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.tortaren.AppInstallService;
import com.tortaren.app.ApplicationUtils;
import com.tortaren.app.ForgotPinListener;
import com.tortaren.app.R;

public class RemoveAdDialog extends Dialog {

    private final Context mContext;
    private final ForgotPinListener listener;

    public RemoveAdDialog(Context context, ForgotPinListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remove_ad);
        findViewById(R.id.txtBuyPro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onMailClick("");
            }
        });
        findViewById(R.id.txtWeekFree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                weekWithoutAds();
            }
        });
    }

    /** Records the installed apps and the time, starts the watch for an install, opens the store. */
    private void weekWithoutAds() {
        ApplicationUtils.saveIntPrefs("apps_count", mContext.getPackageManager().getInstalledPackages(0).size());
        ApplicationUtils.saveStringPrefs("buy_apps_timing",
                ApplicationUtils.getMillisTime(ApplicationUtils.getCurrentDateTime(), "yyyy-MM-dd HH:mm:ss") + "");
        mContext.startService(new Intent(mContext, AppInstallService.class));
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=apps")));
    }
}
