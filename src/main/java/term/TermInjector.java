package term;

import id.co.cyvaren.presentation.term.TermActivity;

/**
 * Injects the TermActivity activity; called once, when it first attaches.
 */
public interface TermInjector {
    void injectTermActivity(TermActivity termActivity);
}
