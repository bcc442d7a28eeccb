// Stand-in for the Chartboost SDK's internal runnable (not served here) that ad/bridge/UiDispatcher
// posts at once: it runs the action it wraps.
package ad.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImmediateRunnable implements Runnable {
    private final Function0<Unit> action;

    public ImmediateRunnable(Function0<Unit> action, int kind) {
        this.action = action;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
