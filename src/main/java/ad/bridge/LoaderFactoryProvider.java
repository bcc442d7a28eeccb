package ad.bridge;

public final class LoaderFactoryProvider extends u30.l_2 implements t30.a_2 {

    public static final LoaderFactoryProvider INSTANCE = new LoaderFactoryProvider();

    public LoaderFactoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Returns the shared singleton every time, never a new factory.
        return AdUnitLoaderFactory.INSTANCE;
    }
}
