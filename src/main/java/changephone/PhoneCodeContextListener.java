package changephone;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.changephone.Hilt_ChangePhoneNumberActivity;
import id.co.cyvaren.presentation.changephone.ChangePhoneNumberActivity;

/**
 * Injects ChangePhoneNumberActivity through its activity component the first time a context is available.
 */
public class PhoneCodeContextListener implements OnContextAvailableListener {
    public final Hilt_ChangePhoneNumberActivity activity;

    public PhoneCodeContextListener(Hilt_ChangePhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((PhoneCodeInjector) activity.generatedComponent()).injectActivity((ChangePhoneNumberActivity) activity);
        }
    }
}
