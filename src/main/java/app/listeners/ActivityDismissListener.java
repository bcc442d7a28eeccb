/*
 * Dismisses the dialog whose button was clicked. The variant, fixed at construction, decides
 * whether a null dialog is tolerated, and the two shared constants cover variants 0 and 1.
 */
package app.listeners;

import android.content.DialogInterface;

public final class ActivityDismissListener implements DialogInterface.OnClickListener {
    public static final ActivityDismissListener DISMISS = new ActivityDismissListener(0);
    public static final ActivityDismissListener DISMISS_IF_PRESENT = new ActivityDismissListener(1);
    public final int variant;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            // Variant 0 calls dismiss directly, so a null dialogInterface throws
            // NullPointerException.
            case 0:
                dialogInterface.dismiss();
                return;
            // Any variant other than 0 lands here and skips a null dialog instead of throwing.
            default:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
        }
    }

    public ActivityDismissListener(int i) {
        this.variant = i;
    }
}
