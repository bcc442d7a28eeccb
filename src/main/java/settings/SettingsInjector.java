package settings;

import id.co.cyvaren.presentation.settings.SettingsActivity;

/**
 * Injects the SettingsActivity activity; called once, when it first attaches.
 */
public interface SettingsInjector {
    void injectSettingsActivity(SettingsActivity settingsActivity);
}
