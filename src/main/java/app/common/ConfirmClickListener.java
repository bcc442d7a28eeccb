/*
 * Click handler for two kinds of confirmation dialog, chosen by which constructor ran. The
 * Function0 constructor sets code 0 and the ScanLinkWebActivity constructor sets code 1. The
 * shared fields are reused, so target holds either a callback or the activity, and flag means
 * something different in each case.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import id.co.cyvaren.presentation.linkweb.ScanLinkWebActivity;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int type;
    public final AlertDialog dialog;
    public final Object target;
    public final boolean flag;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                boolean flag = this.flag;
                AlertDialog yesNoDialog = this.dialog;
                Function0 onLeft = (Function0) this.target;
                // Code 0: when flag is true the click only dismisses the dialog; when false it
                // runs the callback and leaves the dialog open.
                if (flag) {
                    yesNoDialog.dismiss();
                } else {
                    onLeft.invoke();
                }
                return;
            default:
                boolean isSuccess;
                AlertDialog dialog1;
                Activity activity;

                dialog1 = this.dialog;
                activity = (ScanLinkWebActivity) this.target;
                isSuccess = this.flag;
                // Code 1 dismisses before finishing. RESULT_OK is set only when isSuccess is true;
                // otherwise the caller gets any result set earlier, which defaults to
                // RESULT_CANCELED.
                dialog1.dismiss();
                if (isSuccess) {
                    activity.setResult(Activity.RESULT_OK);
                }
                activity.finish();
        }
    }

    public ConfirmClickListener(AlertDialog alertDialog, ScanLinkWebActivity scanLinkWebActivity, boolean z) {
        this.type = 1;
        this.dialog = alertDialog;
        this.target = scanLinkWebActivity;
        this.flag = z;
    }

    public ConfirmClickListener(boolean z, AlertDialog alertDialog, Function0 action) {
        this.type = 0;
        this.flag = z;
        this.dialog = alertDialog;
        this.target = action;
    }
}
