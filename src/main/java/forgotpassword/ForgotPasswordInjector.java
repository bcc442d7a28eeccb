package forgotpassword;

import id.co.cyvaren.presentation.forgotpassword.ForgotPasswordActivity;

/**
 * Injects the ForgotPasswordActivity activity; called once, when it first attaches.
 */
public interface ForgotPasswordInjector {
    void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
