/*
 * Acts as a Kotlin function reference to the eight-argument a0_2 constructor, so code that expects
 * a Function8 can create ad units through the shared INSTANCE. invoke casts each untyped argument
 * to the type the constructor needs, checks each for null and passes all eight on in the same
 * order. That order is fixed: loader, renderer, Handler, AtomicReference,
 * ScheduledExecutorService, callback sender, session, then Base64 wrapper.
 */
package ad.bridge;

import android.os.Handler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class AdUnitFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function8 {
    public static final AdUnitFactory INSTANCE = new AdUnitFactory();

    public AdUnitFactory() {
        // The arity 8, owner class, name and JVM signature describe the referenced constructor,
        // and must match the argument order used in invoke.
        super(8, com.chartboost.sdk.impl.a0_2.class, "<init>", "<init>(Lcom/chartboost/sdk/internal/AdUnitManager/loaders/AdUnitLoader;Lcom/chartboost/sdk/internal/AdUnitManager/render/AdUnitRenderer;Landroid/os/Handler;Ljava/util/concurrent/atomic/AtomicReference;Ljava/util/concurrent/ScheduledExecutorService;Lcom/chartboost/sdk/internal/api/AdApiCallbackSender;Lcom/chartboost/sdk/tracking/Session;Lcom/chartboost/sdk/internal/utils/Base64Wrapper;)V", 0);
    }

    @Override
    public final Object invoke(Object loaderArg, Object rendererArg, Object handlerArg, Object referenceArg, Object executorArg, Object senderArg, Object sessionArg, Object base64Arg) {
        // An argument of the wrong type fails here with ClassCastException, before any null check
        // runs.
        AdUnitLoader adUnitLoader = (AdUnitLoader) loaderArg;
        com.chartboost.sdk.impl.m3_2 adUnitRenderer = (com.chartboost.sdk.impl.m3_2) rendererArg;
        Handler handler = (Handler) handlerArg;
        AtomicReference atomicReference = (AtomicReference) referenceArg;
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) executorArg;
        com.chartboost.sdk.impl.l_2 chartboostHelper = (com.chartboost.sdk.impl.l_2) senderArg;
        com.chartboost.sdk.impl.e3_2 session = (com.chartboost.sdk.impl.e3_2) sessionArg;
        com.chartboost.sdk.impl.h0_2 base64Wrapper = (com.chartboost.sdk.impl.h0_2) base64Arg;
        // A null argument makes the check throw with its position p0 to p7 as the name, so no a0_2
        // is ever built with a missing part.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUnitLoader, "p0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUnitRenderer, "p1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "p2");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(atomicReference, "p3");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledExecutorService, "p4");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chartboostHelper, "p5");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "p6");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(base64Wrapper, "p7");
        return new com.chartboost.sdk.impl.a0_2(adUnitLoader, adUnitRenderer, handler, atomicReference, scheduledExecutorService, chartboostHelper, session, base64Wrapper);
    }
}
