package register;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.register.v2.Hilt_RegisterActivityV2;
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2;

/**
 * Injects RegisterActivityV2 through its activity component the first time a context is available.
 */
public class RegisterContextListener implements OnContextAvailableListener {
    public final Hilt_RegisterActivityV2 activity;

    public RegisterContextListener(Hilt_RegisterActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((RegisterInjector) activity.generatedComponent()).injectRegisterActivity((RegisterActivityV2) activity);
        }
    }
}
