/*
 * Adapts a string callback so that a response hands the stored request to the stored renderer's r
 * method; the response text is only null-checked and never read.
 */
package ad.bridge;

public final class AppRequestCallback implements StringCallback {
    public final com.chartboost.sdk.impl.m3_2 renderer;
    public final AppRequest appRequest;

    public AppRequestCallback(com.chartboost.sdk.impl.m3_2 renderer, AppRequest appRequest) {
        this.renderer = renderer;
        this.appRequest = appRequest;
    }

    @Override
    public final void onResponse(String str) {
        com.chartboost.sdk.impl.m3_2 adUnitRenderer = this.renderer;
        AppRequest appRequest = this.appRequest;
        // These checks throw if either captured field or the response is null, so r runs only with
        // all three present.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUnitRenderer, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appRequest, "$appRequest");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        adUnitRenderer.r(appRequest);
    }
}
