package introduction;

import id.co.cyvaren.presentation.introduction.IntroActivity;

/**
 * Injects the IntroActivity activity; called once, when it first attaches.
 */
public interface IntroInjector {
    void injectIntroActivity(IntroActivity introActivity);
}
