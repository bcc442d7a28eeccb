/*
 * Provides one shared eight-argument function that casts its Object arguments to the types an e1_2
 * constructor expects. It rejects any null argument and returns the newly built e1_2. The super
 * call records the arity, the target class and the constructor signature, so the reference
 * identifies itself as that constructor.
 */
package ad.bridge;

import android.os.Handler;

import com.chartboost.sdk.impl.AdApiCallbackSender;
import com.chartboost.sdk.impl.AdUnitRenderer;
import com.chartboost.sdk.impl.Base64Wrapper;
import com.chartboost.sdk.impl.Session;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class AdUnitLoaderFactory2 extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function8 {
    public static final AdUnitLoaderFactory2 INSTANCE = new AdUnitLoaderFactory2();

    public AdUnitLoaderFactory2() {
        // The arity 8 must match both Function8 and the eight parameter types listed in the
        // signature string.
        super(8, com.chartboost.sdk.impl.e1_2.class, "<init>", "<init>(Lcom/chartboost/sdk/internal/AdUnitManager/loaders/AdUnitLoader;Lcom/chartboost/sdk/internal/AdUnitManager/render/AdUnitRenderer;Landroid/os/Handler;Ljava/util/concurrent/atomic/AtomicReference;Ljava/util/concurrent/ScheduledExecutorService;Lcom/chartboost/sdk/internal/api/AdApiCallbackSender;Lcom/chartboost/sdk/tracking/Session;Lcom/chartboost/sdk/internal/utils/Base64Wrapper;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function8
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        // Each position is cast to a fixed type, so arguments passed in the wrong order fail with
        // a ClassCastException before any null check runs.
        AdUnitLoader adUnitLoader = (AdUnitLoader) obj;
        AdUnitRenderer adUnitRenderer = (AdUnitRenderer) obj2;
        Handler handler = (Handler) obj3;
        AtomicReference atomicReference = (AtomicReference) obj4;
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) obj5;
        AdApiCallbackSender callbackSender = (AdApiCallbackSender) obj6;
        Session session = (Session) obj7;
        Base64Wrapper base64Wrapper = (Base64Wrapper) obj8;
        // The labels p0 to p7 name the argument position in the exception that is raised when a
        // null arrives.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUnitLoader, "p0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUnitRenderer, "p1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "p2");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(atomicReference, "p3");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledExecutorService, "p4");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackSender, "p5");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "p6");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(base64Wrapper, "p7");
        return new com.chartboost.sdk.impl.e1_2(adUnitLoader, adUnitRenderer, handler, atomicReference, scheduledExecutorService, callbackSender, session, base64Wrapper);
    }
}
