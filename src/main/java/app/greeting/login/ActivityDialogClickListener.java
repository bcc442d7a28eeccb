/*
 * Sends a dialog button click to one of two screens. The constructor used fixes kind (0 for
 * GreetingActivity, 1 for LoginActivity) and stores an action code. onClick casts target back to
 * that screen and calls the method that action selects. The which argument is never read.
 */
package app.greeting.login;

import android.content.DialogInterface;

import id.co.cyvaren.presentation.greeting.GreetingActivity;
import id.co.cyvaren.presentation.login.LoginActivity;
import kotlin.jvm.internal.Intrinsics;

// ActivityDialogClickListener — listener serbaguna: kind memilih activity (this$0),
// action menentukan cabang.
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructors. It must match the runtime type of target, or the cast in
     * onClick fails.
     */
    public final int kind;
    public final int action;
    public final Object target;

    public ActivityDialogClickListener(int action, GreetingActivity a) {
        this.kind = 0;
        this.action = action;
        this.target = a;
    }

    public ActivityDialogClickListener(int action, LoginActivity a) {
        this.kind = 1;
        this.action = action;
        this.target = a;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        if (kind == 0) {
            int action = this.action;
            GreetingActivity a = (GreetingActivity) this.target;
            int i = GreetingActivity.defaultFlag;
            Intrinsics.checkNotNullParameter(a, "this$0");
            // Greeting screen: action 1 starts Facebook login and 2 signs out of Google. Any other
            // action, including 0, does nothing.
            if (action == 1) {
                a.loginWithFacebook();
            } else if (action == 2) {
                a.signOutFromGoogle();
            }
        } else {
            int action = this.action;
            LoginActivity a = (LoginActivity) this.target;
            int i = LoginActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(a, "this$0");
            // Login screen: action 0 validates and logs in, 1 uses Facebook and 2 uses Google. Any
            // other value is ignored.
            if (action == 0) {
                a.validateAndLogin();
            } else if (action == 1) {
                a.loginWithFacebook();
            } else if (action == 2) {
                a.loginWithGoogle();
            }
        }
    }
}
