package preferences;

import id.co.cyvaren.presentation.preferences.PreferencesActivity;

/**
 * Injects the PreferencesActivity activity; called once, when it first attaches.
 */
public interface PreferencesInjector {
    void injectPreferencesActivity(PreferencesActivity preferencesActivity);
}
