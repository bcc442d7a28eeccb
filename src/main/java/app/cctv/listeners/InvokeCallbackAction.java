package app.cctv.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that runs the callback it was given, such as closing the in-stream ad.
 */
public final class InvokeCallbackAction implements Function0<Unit> {
    public final Function0 callback;

    public InvokeCallbackAction(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
