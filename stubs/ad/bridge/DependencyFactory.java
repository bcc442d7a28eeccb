// Stand-in for an internal type of the Chartboost SDK (not served here) that ad/bridge/ProviderFactoryBlock names as DependencyFactory;
// ProviderFactoryBlock calls create() for a new instance on each invoke.
package ad.bridge;

public interface DependencyFactory {

    Object create();
}
