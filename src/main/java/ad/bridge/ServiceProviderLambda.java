/*
 * Builds a new ServiceProvider on every invoke from the holder's dependencies, the captured ad
 * unit and the holder's config. The error reporter and the ad components are read through getValue
 * and cast, so a value of any other type throws ClassCastException.
 */
package ad.bridge;

public final class ServiceProviderLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentFactory<Object> holder;
    public final com.chartboost.sdk.impl.a2_2 adUnit;

    public ServiceProviderLambda(ComponentFactory<Object> holder, com.chartboost.sdk.impl.a2_2 adUnit) {
        super(0);
        this.holder = holder;
        this.adUnit = adUnit;
    }

    @Override
    public Object invoke() {
        return new ServiceProvider(holder.dependencies.getAdLoader(), holder.dependencies.getAdRenderer(), holder.dependencies.core.getNetworkService(), adUnit, (ErrorReporter) holder.dependencies.core.errorReporter.getValue(), (AdComponents) holder.dependencies.core.adComponents.getValue(), holder.config);
    }
}
