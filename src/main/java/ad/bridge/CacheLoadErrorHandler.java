/*
 * Handles the result of one cache load for a captured request and loader. On success it records
 * the loaded response, stores it on the request and asks the loader's show handler to show the
 * request. On error it reports a cache_request_error event, records the location with no response
 * and hands the error to the loader's onError.
 */
package ad.bridge;

import java.util.Objects;

public final class CacheLoadErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AdCacheLoader this$0;
    public final AppRequest $request;

    public CacheLoadErrorHandler(AdCacheLoader adCacheLoader, AppRequest appRequest) {
        super(1);
        this.this$0 = adCacheLoader;
        this.$request = appRequest;
    }

    @Override
    public Object invoke(Object obj) {
        LoadResult loadResult = (LoadResult) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadResult, "loadResult");
        // Success is decided by a null error alone; the response is not checked and is passed on
        // as it is.
        if (loadResult.error == null) {
            AdCacheLoader adCacheLoader = this.this$0;
            AppRequest appRequest = this.$request;
            Objects.requireNonNull(adCacheLoader);
            // onLoaded runs before adUnit is set and before show, so the location is recorded with
            // this response first.
            adCacheLoader.onLoaded(appRequest.location, loadResult.adResponse);
            appRequest.adUnit = loadResult.adResponse;
            AdCacheLoader adCacheLoader2 = this.this$0;
            AppRequest appRequest2 = this.$request;
            // The loader is passed as both of the last two arguments, and config.name is passed as
            // the name.
            adCacheLoader2.showHandler.show(appRequest2, adCacheLoader2.config.name, adCacheLoader2, adCacheLoader2);
        } else {
            AdCacheLoader adCacheLoader3 = this.this$0;
            String str2 = this.$request.location;
            String errorDesc = loadResult.error.errorDesc;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorDesc, "loadResult.error.errorDesc");
            // The event carries the error text, the config name, the location and the loader's
            // current retries count.
            com.chartboost.sdk.impl.g3_2.c(new com.chartboost.sdk.impl.a3_2("cache_request_error", errorDesc, adCacheLoader3.config.name, str2, adCacheLoader3.retries));
            AdCacheLoader adCacheLoader4 = this.this$0;
            AppRequest appRequest3 = this.$request;
            Objects.requireNonNull(adCacheLoader4);
            // The location is recorded with no response before the error goes to onError.
            adCacheLoader4.onLoaded(appRequest3.location, null);
            adCacheLoader4.onError(appRequest3, loadResult.error);
        }
        return kotlin.Unit.INSTANCE;
    }
}
