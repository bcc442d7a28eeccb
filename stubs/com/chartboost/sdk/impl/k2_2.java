// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name k2_2:
// the body of the job that ad/bridge/PreDrawListener launches for its owner i2_2 on the first draw;
// callers only pass it to launch, and the stand-in's body has nothing to do.
package com.chartboost.sdk.impl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class k2_2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final i2_2 owner;

    @SuppressWarnings("unchecked")
    public k2_2(i2_2 owner, Continuation<? super k2_2> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new k2_2(owner, (Continuation<? super k2_2>) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((k2_2) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
