package ad.bridge;

public final class AdUnitFactoryProvider extends u30.l_2 implements t30.a_2 {
    public static final AdUnitFactoryProvider INSTANCE = new AdUnitFactoryProvider();

    public AdUnitFactoryProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns the shared singleton instead of creating a factory per call.
        return AdUnitFactory.INSTANCE;
    }
}
