package ad.bridge;

import android.os.Handler;

import kotlin.Unit;
import lf.Intrinsics;
import t30.AdListener2;

/**
 * Runs actions on the given Handler's thread.
 */
public final class UiDispatcher implements DelayedTaskRunner {
    public final Handler handler;

    public UiDispatcher(Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "uiHandler");
        this.handler = handler;
    }

    @Override
    public void scheduleAfter(long delayMs, AdListener2<Unit> action) {
        Runnable runnable = new DelayedRunnable(action, 0);
        // Both methods post to the handler, so an action never runs inline in the caller.
        handler.postDelayed(runnable, delayMs);
    }

    @Override
    public void runImmediately(AdListener2<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "call");
        Runnable runnable = new ImmediateRunnable(action, 0);
        handler.post(runnable);
    }
}
