package home;

import id.co.cyvaren.presentation.home.HomeFragment;

/**
 * Injects the HomeFragment fragment; called once, when it first attaches.
 */
public interface HomeCallback {
    void injectHomeFragment(HomeFragment homeFragment);
}
