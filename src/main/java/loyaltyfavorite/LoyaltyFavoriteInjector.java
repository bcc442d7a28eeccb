package loyaltyfavorite;

import id.co.cyvaren.presentation.loyaltyfavorite.LoyaltyFavoriteFragmentV2;

/**
 * Injects the LoyaltyFavoriteFragmentV2 fragment; called once, when it first attaches.
 */
public interface LoyaltyFavoriteInjector {
    void injectLoyaltyFavoriteFragment(LoyaltyFavoriteFragmentV2 loyaltyFavoriteFragmentV2);
}
