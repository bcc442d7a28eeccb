/*
 * No-argument function that returns a fresh AdViewFactory bound to the same services object on
 * every call.
 */
package ad.bridge;

public final class AdViewFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final com.chartboost.sdk.impl.r2_2 services;

    public AdViewFactoryProvider(com.chartboost.sdk.impl.r2_2 services) {
        super(0);
        this.services = services;

    }

    @Override
    public Object invoke() {
        return new AdViewFactory(this.services);
    }
}
