package ad.bridge;

public final class NativeViewSupplier extends u30.l_2 implements t30.a_2 {
    public final com.chartboost.sdk.impl.r2_2 $source;

    public NativeViewSupplier(com.chartboost.sdk.impl.r2_2 nativeViewSource) {
        super(0);
        this.$source = nativeViewSource;
    }

    @Override
    public Object invoke() {
        // Every call wraps a fresh c() result, so callers never share a wrapper.
        return new NativeViewWrapper(this.$source.c());
    }
}
