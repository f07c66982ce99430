/*
 * Stand-in for the native-ad SDK's renderer (not rebuilt here): an ad view marks its asset views
 * with the asset keys as tags ("title_asset", "cta_asset", "icon_img", ...).
 */
package com.nordenor.android.sdk.nativeads;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdClientNativeAdRenderer {

    private static final String[] CLICKABLE_KEYS = {"title_asset", "description_asset", "cta_asset", "icon_img", "main_img"};

    public View getViewByKey(AdClientNativeAdView view, String key) {
        return view.findViewWithTag(key);
    }

    public List<View> getClickableViews(AdClientNativeAdView view) {
        List<View> views = new ArrayList<>();
        for (String key : CLICKABLE_KEYS) {
            View assetView = getViewByKey(view, key);
            if (assetView != null) {
                views.add(assetView);
            }
        }
        return views;
    }

    public void setOnClickListener(AdClientNativeAdView view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
        for (View clickable : getClickableViews(view)) {
            clickable.setOnClickListener(listener);
        }
    }

    void fillTextAssets(AdClientNativeAdView view, Map<String, String> texts) {
        for (Map.Entry<String, String> text : texts.entrySet()) {
            View assetView = getViewByKey(view, text.getKey());
            if (assetView instanceof TextView) {
                ((TextView) assetView).setText(text.getValue());
            }
        }
    }
}
