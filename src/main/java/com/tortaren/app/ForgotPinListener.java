/*
 * Single-method callback that hands a mail string to its implementer through onMailClick.
 */
package com.tortaren.app;

public interface ForgotPinListener {
	public void onMailClick(String mail );
}
