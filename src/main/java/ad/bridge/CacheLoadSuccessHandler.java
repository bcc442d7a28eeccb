/*
 * Handles the result of one cache load for a captured request and loader. On success it stores the
 * response on the request and calls the loader's notifier when the ad unit's v field is set. It
 * then records the load and calls startLoad with the same request. On error it records the
 * location with no response and forwards the error to onError.
 */
package ad.bridge;

import java.util.Objects;

public final class CacheLoadSuccessHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AdCacheLoader this$0;

    public CacheLoadSuccessHandler(AppRequest appRequest, AdCacheLoader adCacheLoader) {
        super(1);
        this.this$0 = adCacheLoader;
        this.$request = appRequest;
    }

    public final AppRequest $request;

    @Override
    public Object invoke(Object obj) {
        LoadResult loadResult = (LoadResult) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadResult, "loadResult");
        if (loadResult.error == null) {
            AppRequest appRequest = this.$request;
            // adUnit is set here because the check below reads it back from the request.
            appRequest.adUnit = loadResult.adResponse;
            AdCacheLoader adCacheLoader = this.this$0;
            Objects.requireNonNull(adCacheLoader);
            com.chartboost.sdk.impl.f2_2 adUnit = appRequest.adUnit;
            // The notifier is called only for a non-null ad unit with v true; a null h or i
            // becomes an empty string, so d never receives null for them.
            if (adUnit != null && adUnit.v) {
                com.chartboost.sdk.impl.z0_2 notifier = adCacheLoader.notifier;
                String id = adUnit.h == null ? "" : adUnit.h;
                String source = adUnit.i == null ? "" : adUnit.i;
                notifier.d(id, source, false, null);
            }
            AdCacheLoader adCacheLoader2 = this.this$0;
            AppRequest appRequest2 = this.$request;
            Objects.requireNonNull(adCacheLoader2);
            adCacheLoader2.onLoaded(appRequest2.location, loadResult.adResponse);
            // adUnit is assigned the same response again, after onLoaded.
            appRequest2.adUnit = loadResult.adResponse;
            // startLoad runs last, once the request already carries the loaded response.
            this.this$0.startLoad(this.$request);
        } else {
            AdCacheLoader adCacheLoader3 = this.this$0;
            AppRequest appRequest3 = this.$request;
            Objects.requireNonNull(adCacheLoader3);
            adCacheLoader3.onLoaded(appRequest3.location, null);
            adCacheLoader3.onError(appRequest3, loadResult.error);
        }
        return kotlin.Unit.INSTANCE;
    }
}
