package ad.bridge;

/**
 * Stateless, so the shared INSTANCE is reused; each call reads the static field again.
 */
public final class DefaultConfigSupplier extends u30.l_2 implements t30.a_2 {
    public static final DefaultConfigSupplier INSTANCE = new DefaultConfigSupplier();

    public DefaultConfigSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return com.chartboost.sdk.impl.d0_2.b;
    }
}
