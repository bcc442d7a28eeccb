/*
 * Coroutine body that prepares a pending impression for display. It marks the impression LOADING,
 * then checks the view protocol's storage directory and its template. If both pass it calls the
 * impression's e.i(); otherwise it passes the error code to q. When there is no pending
 * impression, it reports PENDING_IMPRESSION_ERROR for the request through the renderer's o method.
 * The job keeps no state between runs, because create and invoke each build a fresh instance from
 * the same three captured values.
 */
package ad.bridge;

import java.io.File;

import util.core.StringBuilderFactory;
import errors.AdError;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.chartboost.sdk.internal.AdUnitManager.render.AdUnitRenderer$showImpressionOrHandleError$1", f = "AdUnitRenderer.kt", l = {}, m = "invokeSuspend")
public final class ImpressionRenderJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final com.chartboost.sdk.impl.b2_2 $pendingImpression;
    public final com.chartboost.sdk.impl.m3_2 this$0;
    public final AppRequest $appRequest;

    public ImpressionRenderJob(com.chartboost.sdk.impl.b2_2 pendingImpression, com.chartboost.sdk.impl.m3_2 renderer, AppRequest appRequest, kotlin.coroutines.Continuation<? super ImpressionRenderJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$pendingImpression = pendingImpression;
        this.this$0 = renderer;
        this.$appRequest = appRequest;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        // invoke builds a fresh job and runs its body at once, ignoring the scope; the body has no
        // suspension points, so the call returns Unit.
        ImpressionRenderJob job = new ImpressionRenderJob($pendingImpression, this$0, $appRequest, completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, before any work starts.
        kotlin.ResultKt.throwOnFailure(result);
        com.chartboost.sdk.impl.b2_2 pendingImpression = this.$pendingImpression;
        AdError.Code error = null;
        // outcome stays null only when there is no pending impression; it briefly holds an error
        // code when a check fails and is set to Unit once the impression is handled.
        Object outcome = null;
        if (pendingImpression != null) {
            pendingImpression.f = com.chartboost.sdk.impl.g2_2.LOADING;
            com.chartboost.sdk.impl.b0_2 viewProtocol = pendingImpression.a.h;
            // baseDir is read through a chain of nested fields; a null value fails the impression
            // with ERROR_LOADING_WEB_VIEW.
            File baseDir = (File) viewProtocol.f.b.c;
            if (baseDir == null) {
                LogKt.logInfo("CBViewProtocol", "External Storage path is unavailable or media not mounted");
                error = AdError.Code.ERROR_LOADING_WEB_VIEW;
                outcome = error;
            } else {
                viewProtocol.n = StringBuilderFactory.create("file://").append(baseDir.getAbsolutePath()).append('/').toString();
                String template = viewProtocol.j;
                // Only a template that is present but empty counts as an error.
                if (template != null && template.length() == 0) {
                    LogKt.logInfo("CBViewProtocol", "Empty template being passed in the response");
                    error = AdError.Code.ERROR_DISPLAYING_VIEW;
                    outcome = error;
                }
            }
            // With no error the impression's e.i() is called; otherwise q receives the code stored
            // in error.
            if (outcome == null) {
                pendingImpression.e.i();
            } else {
                pendingImpression.q(error);
            }
            // Setting Unit marks the impression as handled, so the fallback below is skipped even
            // after an error.
            outcome = kotlin.Unit.INSTANCE;
        }
        if (outcome == null) {
            this.this$0.o($appRequest, AdError.Code.PENDING_IMPRESSION_ERROR);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Returns a fresh job with the same captured values; the incoming value is not used.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ImpressionRenderJob($pendingImpression, this$0, $appRequest, (kotlin.coroutines.Continuation) continuation);
    }
}
