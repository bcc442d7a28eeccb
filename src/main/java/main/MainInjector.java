package main;

import id.co.cyvaren.presentation.main.MainActivity;

/**
 * Injects the MainActivity activity; called once, when it first attaches.
 */
public interface MainInjector {
    void injectMainActivity(MainActivity mainActivity);
}
