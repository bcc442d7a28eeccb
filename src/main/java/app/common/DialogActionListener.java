/*
 * Dismisses an AlertDialog and runs a callback when a button is clicked, in an order that depends
 * on the code given at construction.
 */
package app.common;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogActionListener
        implements View.OnClickListener {

    public final int type;
    public final AlertDialog dialog;
    public final Function0 action;

    @Override
    public final void onClick(View view) {
        AlertDialog upgradeDialog;

        // Codes 0 and 1 dismiss first and then run the action, so the callback runs with the
        // dialog already closed.
        switch (this.type) {
            case 0:
                AlertDialog okDialog = this.dialog;
                Function0 onOk = this.action;
                okDialog.dismiss();
                onOk.invoke();
                break;
            case 1:
                upgradeDialog = this.dialog;
                Function0 actionOk = this.action;
                upgradeDialog.dismiss();
                actionOk.invoke();
                break;
            // The default branch runs the action before dismissing, so the dialog is still showing
            // while the callback runs.
            default:
                Function0 upgrade = this.action;
                upgradeDialog = this.dialog;
                upgrade.invoke();
                upgradeDialog.dismiss();
                break;
        }
    }

    /**
     * Any code other than 0 or 1 passed here also takes the action-first default branch.
     */
    public DialogActionListener(AlertDialog alertDialog, Function0 action, int i) {
        this.type = i;
        this.dialog = alertDialog;
        this.action = action;
    }

    /**
     * Sets code 2, which selects the action-first order.
     */
    public DialogActionListener(Function0 action, AlertDialog alertDialog) {
        this.type = 2;
        this.action = action;
        this.dialog = alertDialog;
    }
}
