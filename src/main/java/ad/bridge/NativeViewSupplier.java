/*
 * Lazy supplier that, on each invoke, wraps the current result of the captured source's c method
 * in a new NativeViewWrapper.
 */
package ad.bridge;

public final class NativeViewSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.chartboost.sdk.impl.r2_2 $source;

    public NativeViewSupplier(com.chartboost.sdk.impl.r2_2 nativeViewSource) {
        super(0);
        this.$source = nativeViewSource;
    }

    @Override
    public Object invoke() {
        return new NativeViewWrapper(this.$source.c());
    }
}
