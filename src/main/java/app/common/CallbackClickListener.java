/*
 * Runs a stored no-argument callback each time the view is clicked.
 */
package app.common;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements View.OnClickListener {

    public final int type;
    public final Function0 action;

    @Override
    public final void onClick(View view) {
        // All three branches invoke the same action, so the integer code passed to the constructor
        // does not change what a click does.
        switch (this.type) {
            case 0:
                Function0 onRight = this.action;
                onRight.invoke();
                return;
            case 1:
                Function0 callFunc = this.action;
                callFunc.invoke();
                return;
            default:
                Function0 listCallFunc = this.action;
                listCallFunc.invoke();
                return;
        }
    }

    public CallbackClickListener(Function0 action, int i) {
        this.type = i;
        this.action = action;
    }
}
