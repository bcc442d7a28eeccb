// Stand-in for DivKit's lifecycle-aware marker (not served here) that subscription2/SubscriptionOwner
// extends; it declares nothing that the tree calls.
package ui.factory;

public interface LifecycleAware {
}
