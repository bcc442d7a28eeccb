/*
 * No-argument function that builds a new ViewContext from the host component's context on every
 * call.
 */
package ad.bridge;

public final class ViewContextFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final AndroidComponent hostView;

    public ViewContextFactory(AndroidComponent hostView) {
        super(0);
        this.hostView = hostView;
    }

    @Override
    public Object invoke() {
        return new ViewContext(hostView.getContext());
    }
}
