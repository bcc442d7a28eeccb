package solnonia;

import id.co.cyvaren.presentation.solnonia.SolnoNiaFragment;

/**
 * Injects the SolnoNiaFragment fragment; called once, when it first attaches.
 */
public interface SolnoNiaInjector {
    void injectSolnoNiaFragment(SolnoNiaFragment solnoNiaFragment);
}
