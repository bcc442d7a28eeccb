package loyalty;

import id.co.cyvaren.presentation.loyalty.LoyaltyActivity;

/**
 * Injects the LoyaltyActivity activity; called once, when it first attaches.
 */
public interface LoyaltyInjector {
    void injectLoyaltyActivity(LoyaltyActivity loyaltyActivity);
}
