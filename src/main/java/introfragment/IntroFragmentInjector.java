package introfragment;

import id.co.cyvaren.presentation.introduction.fragment.IntroFragment;

/**
 * Injects the IntroFragment fragment; called once, when it first attaches.
 */
public interface IntroFragmentInjector {
    void injectIntroFragment(IntroFragment introFragment);
}
