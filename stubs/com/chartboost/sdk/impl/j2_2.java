// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name j2_2:
// the exception handler of the job that ad/bridge/PreDrawListener starts for i2_2; an exception
// that ends the job is logged.
package com.chartboost.sdk.impl;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class j2_2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public j2_2(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Log.e("i2_2", "Job failed: " + exception, exception);
    }
}
