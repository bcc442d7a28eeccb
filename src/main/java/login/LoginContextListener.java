package login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.login.Hilt_LoginActivity;
import id.co.cyvaren.presentation.login.LoginActivity;

/**
 * Injects LoginActivity through its activity component the first time a context is available.
 */
public class LoginContextListener implements OnContextAvailableListener {
    public final Hilt_LoginActivity activity;

    public LoginContextListener(Hilt_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((LoginCallback) activity.generatedComponent()).injectLoginActivity((LoginActivity) activity);
        }
    }
}
