/*
 * Stateless dialog button handler, shared through INSTANCE, that only dismisses the dialog it is
 * called for and skips a null one.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import id.co.cyvaren.presentation.profile.ProfileFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int DEFAULT_INDEX = ProfileFragment.DEFAULT_INDEX;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
