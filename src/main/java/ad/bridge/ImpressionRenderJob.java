package ad.bridge;

import java.io.File;

import app.binding.StringBuilderFactory;
import errors.AdError;

@o30.e_2(c = "com.chartboost.sdk.internal.AdUnitManager.render.AdUnitRenderer$showImpressionOrHandleError$1", f = "AdUnitRenderer.kt", l = {}, m = "invokeSuspend")
public final class ImpressionRenderJob extends o30.h_2 implements t30.p_2 {
    public final com.chartboost.sdk.impl.b2_2 $pendingImpression;
    public final com.chartboost.sdk.impl.m3_2 this$0;
    public final AppRequest $appRequest;

    public ImpressionRenderJob(com.chartboost.sdk.impl.b2_2 pendingImpression, com.chartboost.sdk.impl.m3_2 renderer, AppRequest appRequest, m30.d_2<? super ImpressionRenderJob> continuation) {
        super(2, (m30.d_2) continuation);
        this.$pendingImpression = pendingImpression;
        this.this$0 = renderer;
        this.$appRequest = appRequest;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        i60.y_2 coroutineScope = (i60.y_2) scope;
        m30.d_2 completion = (m30.d_2) continuation;
        // Each call builds a fresh job from the same captured values and runs it at once,
        // returning Unit.
        ImpressionRenderJob job = new ImpressionRenderJob($pendingImpression, this$0, $appRequest, completion);
        i30.s_2 unit = i30.s_2.a;
        job.m(unit);
        return unit;
    }

    // With no pending impression, the request fails with PENDING_IMPRESSION_ERROR. Otherwise the
    // impression becomes LOADING and then either proceeds or fails with the first error found.
    @Override
    public final Object m(Object result) {
        vy.b_2.z(result);
        com.chartboost.sdk.impl.b2_2 pendingImpression = this.$pendingImpression;
        AdError.Code error = null;
        Object outcome = null;
        if (pendingImpression != null) {
            pendingImpression.f = com.chartboost.sdk.impl.g2_2.LOADING;
            com.chartboost.sdk.impl.b0_2 viewProtocol = pendingImpression.a.h;
            File baseDir = (File) viewProtocol.f.b.c;
            // A missing base directory fails with ERROR_LOADING_WEB_VIEW, and the template is
            // never checked.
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
            if (outcome == null) {
                pendingImpression.e.i();
            } else {
                pendingImpression.q(error);
            }
            // Set whenever an impression exists, so PENDING_IMPRESSION_ERROR is reported only when
            // none was given.
            outcome = i30.s_2.a;
        }
        if (outcome == null) {
            this.this$0.o($appRequest, AdError.Code.PENDING_IMPRESSION_ERROR);
        }
        return i30.s_2.a;
    }

    @Override
    public final m30.d_2<i30.s_2> g(Object value, m30.d_2<?> continuation) {
        return (m30.d_2<i30.s_2>) (m30.d_2) new ImpressionRenderJob($pendingImpression, this$0, $appRequest, (m30.d_2) continuation);
    }
}
