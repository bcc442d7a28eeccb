/*
 * Singleton eight-argument function that casts each argument to its expected type, rejects nulls,
 * and builds a new k_2 from them in the same order. The super call registers it as a reference to
 * the eight-parameter k_2 constructor named by that JVM descriptor, so it can be passed wherever a
 * Function8 is expected. LoaderFactoryProvider hands out INSTANCE as the factory.
 */
package ad.bridge;

import android.os.Handler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class AdUnitLoaderFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function8 {
    /**
     * Shared, stateless instance; LoaderFactoryProvider returns this same object on every call.
     */
    public static final AdUnitLoaderFactory INSTANCE = new AdUnitLoaderFactory();

    public AdUnitLoaderFactory() {
        super(8, com.chartboost.sdk.impl.k_2.class, "<init>", "<init>(Lcom/chartboost/sdk/internal/AdUnitManager/loaders/AdUnitLoader;Lcom/chartboost/sdk/internal/AdUnitManager/render/AdUnitRenderer;Landroid/os/Handler;Ljava/util/concurrent/atomic/AtomicReference;Ljava/util/concurrent/ScheduledExecutorService;Lcom/chartboost/sdk/internal/api/AdApiCallbackSender;Lcom/chartboost/sdk/tracking/Session;Lcom/chartboost/sdk/internal/utils/Base64Wrapper;)V", 0);
    }

    @Override
    public Object invoke(Object loaderArg, Object rendererArg, Object handlerArg, Object referenceArg, Object executorArg, Object senderArg, Object sessionArg, Object base64Arg) {
        // A wrong argument type fails here with ClassCastException before any null check runs,
        // while a null passes the cast.
        AdUnitLoader loader = (AdUnitLoader) loaderArg;
        com.chartboost.sdk.impl.m3_2 renderer = (com.chartboost.sdk.impl.m3_2) rendererArg;
        Handler handler = (Handler) handlerArg;
        AtomicReference reference = (AtomicReference) referenceArg;
        ScheduledExecutorService executor = (ScheduledExecutorService) executorArg;
        com.chartboost.sdk.impl.l_2 callbackSender = (com.chartboost.sdk.impl.l_2) senderArg;
        com.chartboost.sdk.impl.e3_2 session = (com.chartboost.sdk.impl.e3_2) sessionArg;
        com.chartboost.sdk.impl.h0_2 base64Wrapper = (com.chartboost.sdk.impl.h0_2) base64Arg;
        // The null checks run in argument order and report names p0 to p7, so the first null
        // argument decides which name appears.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loader, "p0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderer, "p1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "p2");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reference, "p3");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executor, "p4");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackSender, "p5");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "p6");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(base64Wrapper, "p7");
        // Arguments go on unchanged and in received order, and each call builds a new object.
        return new com.chartboost.sdk.impl.k_2(loader, renderer, handler, reference, executor, callbackSender, session, base64Wrapper);
    }
}
