/*
 * Creates a dialog from the builder and applies both cancel settings before returning it to the
 * caller without showing it.
 */
package app.common;

import android.app.AlertDialog;

public final class DialogFactory {
    public static AlertDialog createDialog(AlertDialog.Builder builder, boolean canceledOnTouchOutside, boolean cancelable) {
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        alertDialog.setCancelable(cancelable);
        return alertDialog;
    }
}
