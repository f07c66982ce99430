/*
 * Stand-in for the store's in-app billing service, which is not rebuilt here: a plain stand-in
 * that answers every purchase as not paid.
 */
package com.android.vending.billing;

import android.app.Activity;

public class InAppBilling {

    public interface PurchaseListener {
        void onPurchaseFinished(String sku, boolean paid);
    }

    public void purchase(Activity activity, String sku, PurchaseListener listener) {
        listener.onPurchaseFinished(sku, false);
    }
}
