/*
 * Provides one shared zero-argument function object, and every call to it creates and returns a
 * new AdObject.
 */
package ad.bridge;

public final class AdObjectFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AdObjectFactory INSTANCE = new AdObjectFactory();

    public AdObjectFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AdObject();
    }
}
