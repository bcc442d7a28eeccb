/*
 * Dismisses the AlertDialog this listener was built with when its view is clicked. The variant is
 * stored, but every case, default included, performs the same dismiss, so any integer behaves
 * identically.
 */
package app.wiring;

import android.app.AlertDialog;
import android.view.View;

public final class AlertDismissClickListener implements View.OnClickListener {
    public final int variant;
    public final AlertDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // dialog is not null-checked, so a null passed to the constructor throws on click.
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }

    public AlertDismissClickListener(AlertDialog alertDialog, int i) {
        this.variant = i;
        this.dialog = alertDialog;
    }
}
