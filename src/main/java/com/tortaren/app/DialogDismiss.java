package com.tortaren.app;

/**
 * Told when a screen opened from a dialog closes, so the dialog can be shown again.
 */
public interface DialogDismiss {
    public void dialogDissmiss();
}
