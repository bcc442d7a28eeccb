package forgotpassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.forgotpassword.Hilt_ForgotPasswordActivity;
import id.co.cyvaren.presentation.forgotpassword.ForgotPasswordActivity;

/**
 * Injects ForgotPasswordActivity through its activity component the first time a context is available.
 */
public class ForgotPasswordContextListener implements OnContextAvailableListener {
    public final Hilt_ForgotPasswordActivity activity;

    public ForgotPasswordContextListener(Hilt_ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((ForgotPasswordInjector) activity.generatedComponent()).injectForgotPasswordActivity((ForgotPasswordActivity) activity);
        }
    }
}
