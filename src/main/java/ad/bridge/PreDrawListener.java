/*
 * One pre-draw listener class serving two kinds of owner: the constructor sets kind, and onPreDraw
 * switches on it. For an i2_2 owner it launches a coroutine on the main dispatcher while owner.i
 * is null, and always lets drawing continue. For a j3_2 owner it returns j3_2.a's result, which
 * decides whether the draw pass goes ahead.
 */
package ad.bridge;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * 0 for an i2_2 owner and 1 for a j3_2 owner, fixed at construction.
     */
    public final int kind;
    public final Object owner;

    public PreDrawListener(com.chartboost.sdk.impl.i2_2 owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public PreDrawListener(com.inmobi.media.j3_2 owner) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0: {
                com.chartboost.sdk.impl.i2_2 owner = (com.chartboost.sdk.impl.i2_2) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                // Starts the job only once, on the first pre-draw pass.
                if (owner.i == null) {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher);
                    kotlinx.coroutines.CoroutineExceptionHandler.Key handlerKeyId = kotlinx.coroutines.CoroutineExceptionHandler.Key;
                    kotlinx.coroutines.CoroutineExceptionHandler.Key handlerKey = kotlinx.coroutines.CoroutineExceptionHandler.Key;
                    // launch returns the Job; storing it in owner.i makes later passes skip
                    // launching for as long as the field stays non-null.
                    owner.i = kotlinx.coroutines.BuildersKt.launch(scope, new com.chartboost.sdk.impl.j2_2(handlerKey), kotlinx.coroutines.CoroutineStart.DEFAULT, new com.chartboost.sdk.impl.k2_2(owner, null));
                }
                // Returning true lets the current draw pass proceed.
                return true;
            }
            default: {
                com.inmobi.media.j3_2 inmobiOwner = (com.inmobi.media.j3_2) this.owner;
                // The owner's result is returned as is, so false from j3_2.a cancels this draw
                // pass.
                return com.inmobi.media.j3_2.a(inmobiOwner);
            }
        }
    }
}
