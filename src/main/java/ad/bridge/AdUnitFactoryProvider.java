/*
 * Returns the same shared AdUnitFactory on every invocation, so every caller reaches one
 * constructor reference.
 */
package ad.bridge;

public final class AdUnitFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AdUnitFactoryProvider INSTANCE = new AdUnitFactoryProvider();

    public AdUnitFactoryProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AdUnitFactory.INSTANCE;
    }
}
