package ad.bridge;

public final class AndroidComponentHolder {

    public final AndroidComponent androidComponent;

    public final i30.c_2 lazyAdapter;

    public AndroidComponentHolder(AndroidComponent androidComponent) {
        lf.e_2.n(androidComponent, "androidComponent");
        this.androidComponent = androidComponent;
        // Only the factory is stored here. getCallbackDependency runs when the factory's invoke
        // runs, not in this constructor.
        this.lazyAdapter = t20.a_2.l(new AndroidComponentHolder.CallbackSenderFactory(this));
    }

    private static final class CallbackSenderFactory extends u30.l_2 implements t30.a_2 {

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
