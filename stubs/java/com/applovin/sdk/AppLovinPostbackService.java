/*
 * Stand-in for AppLovin (ad network SDK, not rebuilt here): sends a postback as an HTTP GET off
 * the main thread and reports the outcome on it.
 */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;

public class AppLovinPostbackService {

    public void dispatchPostbackAsync(final String url, final AppLovinPostbackListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    code = connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception e) {
                    code = -1;
                }
                final int status = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status >= 200 && status < 300) {
                            listener.onPostbackSuccess(url);
                        } else {
                            listener.onPostbackFailure(url, status);
                        }
                    }
                });
            }
        }).start();
    }
}
