/*
 * Runs Kotlin actions on the given Handler's thread by wrapping each in a Runnable and posting it,
 * so none runs inline: either after a delay in milliseconds or as soon as the queue reaches it.
 */
package ad.bridge;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class UiDispatcher implements DelayedTaskRunner {
    public final Handler handler;

    public UiDispatcher(Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "uiHandler");
        this.handler = handler;
    }

    @Override
    public void scheduleAfter(long delayMs, Function0<Unit> action) {
        Runnable runnable = new DelayedRunnable(action, 0);
        handler.postDelayed(runnable, delayMs);
    }

    @Override
    public void runImmediately(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "call");
        Runnable runnable = new ImmediateRunnable(action, 0);
        handler.post(runnable);
    }
}
