/*
 * Stateless listener that only dismisses the dialog it was clicked in, so the single INSTANCE can
 * be shared by any number of dialogs.
 */
package app.greeting.login;

import android.content.DialogInterface;

import id.co.cyvaren.presentation.greeting.GreetingActivity;

// Listener tunggal yang hanya menutup dialog.
public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int flag = GreetingActivity.defaultFlag;
        // A null dialog is skipped instead of dereferenced.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
