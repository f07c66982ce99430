/*
 * Stand-in for Leadbolt's AppTracker (ad network SDK, not rebuilt here): one ad; a tap on its
 * registered view opens its click URL and is reported to the listener.
 */
package com.apptracker.android.nativead;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.apptracker.android.track.AppTracker;

public class ATNativeAd {

    private final String title;
    private final String description;
    private final String callToAction;
    private final String iconUrl;
    private final String mediaUrl;
    private final String clickUrl;
    private View registeredView;

    public ATNativeAd(String title, String description, String callToAction, String iconUrl, String mediaUrl,
                      String clickUrl) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.iconUrl = iconUrl;
        this.mediaUrl = mediaUrl;
        this.clickUrl = clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void registerViewForInteraction(View view) {
        registeredView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                AppTracker.getNativeListener().onAdClicked(ATNativeAd.this);
            }
        });
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }
}
