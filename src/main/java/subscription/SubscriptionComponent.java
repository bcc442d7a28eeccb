package subscription;

import id.co.cyvaren.presentation.subscription.SubscriptionActivity;

/**
 * Injects the SubscriptionActivity activity; called once, when it first attaches.
 */
public interface SubscriptionComponent {
    void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
