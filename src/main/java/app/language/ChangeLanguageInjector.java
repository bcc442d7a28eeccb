/*
 * Declares the single hook that injects dependencies into the language-change activity.
 */
package app.language;

import id.co.cyvaren.presentation.changelanguage.ChangeLanguageActivity;

public interface ChangeLanguageInjector {
    void injectActivity(ChangeLanguageActivity changeLanguageActivity);
}
