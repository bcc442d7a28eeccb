package ad.bridge;

public final class AdViewFactoryProvider extends u30.l_2 implements t30.a_2 {

    public final com.chartboost.sdk.impl.r2_2 services;

    public AdViewFactoryProvider(com.chartboost.sdk.impl.r2_2 services) {
        super(0);
        this.services = services;

    }

    @Override
    public Object invoke() {
        // Builds a new factory on each call, all sharing the same services.
        return new AdViewFactory(this.services);
    }
}
