/*
 * Resends a verification email when a dialog button is clicked, for whichever of three screens
 * built the listener. The constructor sets kind and onClick casts target back to that screen.
 * Every branch runs the same steps. A non-empty email moves the screen's view model into the
 * Loading state and then asks it to resend to that address. A null or empty email shows the
 * not-valid-email message instead. The address is fixed when the listener is built.
 */
package app.greeting.login;

import android.content.DialogInterface;
import android.text.TextUtils;

import id.co.cyvaren.R;
import id.co.cyvaren.presentation.greeting.GreetingActivity;
import id.co.cyvaren.presentation.greeting.GreetingViewModel;
import id.co.cyvaren.presentation.introduction.IntroActivity;
import id.co.cyvaren.presentation.introduction.IntroViewModel;
import id.co.cyvaren.presentation.login.LoginActivity;
import id.co.cyvaren.presentation.login.LoginViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.listeners.BaseViewModel;
import app.error.ErrorFactory;

// EmailRetryClickListener — listener serbaguna: email dan activity (this$0)
// disimpan di field, kind menentukan activity target.
public final class EmailRetryClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 is the greeting screen, 1 is the intro screen, and any other value, as 2 from the login
     * constructor, falls to the last branch. It must match the runtime type of target, or the cast
     * in onClick fails.
     */
    public final int kind;
    /**
     * May be null or empty. onClick checks this before any use.
     */
    public final String email;
    public final Object target;

    public EmailRetryClickListener(String email, GreetingActivity a) {
        this.kind = 0;
        this.email = email;
        this.target = a;
    }

    public EmailRetryClickListener(String email, IntroActivity a) {
        this.kind = 1;
        this.email = email;
        this.target = a;
    }

    public EmailRetryClickListener(String email, LoginActivity a) {
        this.kind = 2;
        this.email = email;
        this.target = a;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        if (kind == 0) {
            String e = this.email;
            GreetingActivity a = (GreetingActivity) this.target;
            int i = GreetingActivity.defaultFlag;
            Intrinsics.checkNotNullParameter(a, "this$0");
            // TextUtils.isEmpty is true for both null and "". So on this path the email is
            // non-null and the checkNotNull below cannot throw.
            if (!TextUtils.isEmpty(e)) {
                GreetingViewModel viewModel = a.getViewModel();
                Intrinsics.checkNotNull(e);
                // Loading is posted before the resend is started, so the screen's state changes
                // first.
                viewModel.postState(BaseViewModel.ViewState.Loading.INSTANCE);
                viewModel.resendVerificationEmail(e);
            } else {
                // The message is read from the screen's own resources, then shown through
                // ErrorFactory with that screen as context.
                String string = a.getString(R.string.label_dialog_message_not_valid_email);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.label\u2026_message_not_valid_email)");
                ErrorFactory.showMessage(a, string, 0, 2);
            }
        } else if (kind == 1) {
            String e = this.email;
            IntroActivity a = (IntroActivity) this.target;
            int i = 0;
            Intrinsics.checkNotNullParameter(a, "this$0");
            if (!TextUtils.isEmpty(e)) {
                IntroViewModel viewModel = a.getViewModel();
                Intrinsics.checkNotNull(e);
                viewModel.postState(BaseViewModel.ViewState.Loading.INSTANCE);
                viewModel.resendVerificationEmail(e);
            } else {
                String string = a.getString(R.string.label_dialog_message_not_valid_email);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.label\u2026_message_not_valid_email)");
                ErrorFactory.showMessage(a, string, 0, 2);
            }
        } else {
            // Reached for kind 2 and for any value other than 0 or 1.
            String e = this.email;
            LoginActivity a = (LoginActivity) this.target;
            int i = LoginActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(a, "this$0");
            if (!TextUtils.isEmpty(e)) {
                LoginViewModel viewModel = a.getViewModel();
                Intrinsics.checkNotNull(e);
                viewModel.postState(BaseViewModel.ViewState.Loading.INSTANCE);
                viewModel.resendVerificationEmail(e);
            } else {
                String string = a.getString(R.string.label_dialog_message_not_valid_email);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.label\u2026_message_not_valid_email)");
                ErrorFactory.showMessage(a, string, 0, 2);
            }
        }
    }
}
