package removeaccount;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.settings.removeaccount.Hilt_RemoveAccountActivity;
import id.co.cyvaren.presentation.settings.removeaccount.RemoveAccountActivity;

/**
 * Injects RemoveAccountActivity through its activity component the first time a context is available.
 */
public class RemoveAccountContextListener implements OnContextAvailableListener {
    public final Hilt_RemoveAccountActivity activity;

    public RemoveAccountContextListener(Hilt_RemoveAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((RemoveAccountInjector) activity.generatedComponent()).injectRemoveAccountActivity((RemoveAccountActivity) activity);
        }
    }
}
