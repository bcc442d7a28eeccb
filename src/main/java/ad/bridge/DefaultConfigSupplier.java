/*
 * Stateless supplier, shared through INSTANCE, whose invoke returns the static field d0_2.b on
 * each call.
 */
package ad.bridge;

public final class DefaultConfigSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultConfigSupplier INSTANCE = new DefaultConfigSupplier();

    public DefaultConfigSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return com.chartboost.sdk.impl.d0_2.b;
    }
}
