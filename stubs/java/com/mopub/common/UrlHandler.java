/*
 * Stand-in for MoPub (ad network SDK, not rebuilt here): opens a URL in the browser, unless it is
 * an about: URL that the handler is told to ignore.
 */
package com.mopub.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

public class UrlHandler {

    private final List<UrlAction> actions;

    private UrlHandler(List<UrlAction> actions) {
        this.actions = actions;
    }

    public void handleUrl(Context context, String url) {
        if (url.startsWith("about:") && actions.contains(UrlAction.IGNORE_ABOUT_SCHEME)) {
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class Builder {
        private List<UrlAction> actions;

        public Builder withSupportedUrlActions(UrlAction... supported) {
            actions = Arrays.asList(supported);
            return this;
        }

        public UrlHandler build() {
            return new UrlHandler(actions);
        }
    }
}
