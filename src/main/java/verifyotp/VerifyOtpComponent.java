package verifyotp;

import id.co.cyvaren.presentation.verifyotp.VerifyOtpActivity;

/**
 * Injects the VerifyOtpActivity activity; called once, when it first attaches.
 */
public interface VerifyOtpComponent {
    void injectActivity(VerifyOtpActivity verifyOtpActivity);
}
