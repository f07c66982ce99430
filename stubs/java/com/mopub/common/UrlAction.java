/*
 * Stand-in for MoPub (ad network SDK, not rebuilt here): the kinds of URL a handler may follow.
 */
package com.mopub.common;

public enum UrlAction {
    IGNORE_ABOUT_SCHEME, OPEN_NATIVE_BROWSER, OPEN_IN_APP_BROWSER, HANDLE_SHARE_TWEET,
    FOLLOW_DEEP_LINK_WITH_FALLBACK, FOLLOW_DEEP_LINK
}
