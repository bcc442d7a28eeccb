package verifyotp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.verifyotp.Hilt_VerifyOtpActivity;
import id.co.cyvaren.presentation.verifyotp.VerifyOtpActivity;

/**
 * Injects VerifyOtpActivity through its activity component the first time a context is available.
 */
public class VerifyOtpContextListener implements OnContextAvailableListener {
    public final Hilt_VerifyOtpActivity activity;

    public VerifyOtpContextListener(Hilt_VerifyOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((VerifyOtpComponent) activity.generatedComponent()).injectActivity((VerifyOtpActivity) activity);
        }
    }
}
