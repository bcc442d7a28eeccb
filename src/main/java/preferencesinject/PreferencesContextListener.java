package preferencesinject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.preferences.Hilt_PreferencesActivity;
import id.co.cyvaren.presentation.preferences.PreferencesActivity;
import preferences.PreferencesInjector;

/**
 * Injects PreferencesActivity through its activity component the first time a context is available.
 */
public class PreferencesContextListener implements OnContextAvailableListener {
    public final Hilt_PreferencesActivity activity;

    public PreferencesContextListener(Hilt_PreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((PreferencesInjector) activity.generatedComponent()).injectPreferencesActivity((PreferencesActivity) activity);
        }
    }
}
