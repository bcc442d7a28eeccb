/*
 * Wraps an AndroidComponent and builds one l_2 from the component's callback dependency the first
 * time lazyAdapter is read. Later reads reuse that instance.
 */
package ad.bridge;

public final class AndroidComponentHolder {

    public final AndroidComponent androidComponent;

    public final kotlin.Lazy lazyAdapter;

    public AndroidComponentHolder(AndroidComponent androidComponent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(androidComponent, "androidComponent");
        this.androidComponent = androidComponent;
        // The lambda keeps only this holder, so getCallbackDependency runs on the first lazy read,
        // not during construction.
        this.lazyAdapter = kotlin.LazyKt.lazy(new AndroidComponentHolder.CallbackSenderFactory(this));
    }

    private static final class CallbackSenderFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        final AndroidComponentHolder holder;

        CallbackSenderFactory(AndroidComponentHolder holder) {
            super(0);
            this.holder = holder;
        }

        @Override
        public Object invoke() {
            return new com.chartboost.sdk.impl.l_2(this.holder.androidComponent.getCallbackDependency());
        }
    }


}
