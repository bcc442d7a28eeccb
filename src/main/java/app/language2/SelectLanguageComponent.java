/*
 * Component contract that injects dependencies into the language selection activity.
 */
package app.language2;

import id.co.cyvaren.presentation.selectlanguage.SelectLanguageActivity;

public interface SelectLanguageComponent {
    void injectSelectLanguage(SelectLanguageActivity slActivity);
}
