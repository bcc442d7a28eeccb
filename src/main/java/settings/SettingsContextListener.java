package settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.settings.Hilt_SettingsActivity;
import id.co.cyvaren.presentation.settings.SettingsActivity;

/**
 * Injects SettingsActivity through its activity component the first time a context is available.
 */
public class SettingsContextListener implements OnContextAvailableListener {
    public final Hilt_SettingsActivity activity;

    public SettingsContextListener(Hilt_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((SettingsInjector) activity.generatedComponent()).injectSettingsActivity((SettingsActivity) activity);
        }
    }
}
