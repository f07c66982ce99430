/*
 * Single-method callback that passes two RelativeLayout views to its implementer through
 * onOnAppClicked.
 */
package com.tortaren.app;

import android.widget.RelativeLayout;

public interface InAppPurchaseClickListener {
	public void onOnAppClicked(RelativeLayout lin_buy_in_app, RelativeLayout lin_buy_now);
}
