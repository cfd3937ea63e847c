package android.support.v7.app;

import android.content.Context;

/**
 * Stand-in for the support library's AlertDialog: android.app.AlertDialog does the work.
 */
public class AlertDialog {
    /**
     * Creates android.app.AlertDialog, not support's AlertDialog.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
