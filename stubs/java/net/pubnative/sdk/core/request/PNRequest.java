/*
 * Stand-in for Pubnative (ad network SDK, not rebuilt here): serves the ads queued into it and
 * reports a failure when none is queued.
 */
package net.pubnative.sdk.core.request;

import android.content.Context;

import java.util.LinkedList;

public class PNRequest {

    public interface Listener {
        void onPNRequestLoadFinish(PNRequest request, PNAdModel ad);

        void onPNRequestLoadFail(PNRequest request, Exception error);
    }

    private static final LinkedList<PNAdModel> QUEUE = new LinkedList<>();

    public static void queue(PNAdModel ad) {
        QUEUE.add(ad);
    }

    public void start(Context context, String appToken, String placement, Listener listener) {
        PNAdModel ad = QUEUE.poll();
        if (ad == null) {
            listener.onPNRequestLoadFail(this, new Exception("No fill"));
        } else {
            listener.onPNRequestLoadFinish(this, ad);
        }
    }
}
