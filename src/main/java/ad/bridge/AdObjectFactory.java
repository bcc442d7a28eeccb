package ad.bridge;

/**
 * A zero-argument factory; each invoke returns a new AdObject.
 */
public final class AdObjectFactory extends u30.l_2 implements t30.a_2 {
    public static final AdObjectFactory INSTANCE = new AdObjectFactory();

    public AdObjectFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AdObject();
    }
}
