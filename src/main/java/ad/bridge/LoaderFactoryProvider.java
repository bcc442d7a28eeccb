/*
 * No-argument function that always returns the shared AdUnitLoaderFactory instance, so every
 * caller gets the same factory object.
 */
package ad.bridge;

public final class LoaderFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final LoaderFactoryProvider INSTANCE = new LoaderFactoryProvider();

    public LoaderFactoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AdUnitLoaderFactory.INSTANCE;
    }
}
