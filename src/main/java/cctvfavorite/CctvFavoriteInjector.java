package cctvfavorite;

import id.co.cyvaren.presentation.cctvfavorite.CctvFavoriteFragment;

/**
 * Injects the CctvFavoriteFragment fragment; called once, when it first attaches.
 */
public interface CctvFavoriteInjector {
    void injectCctvFavoriteFragment(CctvFavoriteFragment cctvFavoriteFragment);
}
