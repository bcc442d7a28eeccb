/*
 * Five-argument function that builds a new n0_2 from a surface, media source, delayed-task runner
 * and file cache. It adds two more factories read from services.v and services.w, where services
 * is the object it was created with. AdViewFactoryProvider creates it.
 */
package ad.bridge;

import android.content.Context;
import android.view.SurfaceView;

public final class AdViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function5 {
    public AdViewFactory(com.chartboost.sdk.impl.r2_2 services) {
        super(5);
        this.services = services;
    }

    public final com.chartboost.sdk.impl.r2_2 services;

    @Override
    public Object invoke(Object contextArg, Object surfaceArg, Object sourceArg, Object handlerArg, Object fileCacheArg) {
        Context context = (Context) contextArg;
        SurfaceView surfaceView = (SurfaceView) surfaceArg;
        MediaSource source = (MediaSource) sourceArg;
        DelayedTaskRunner handler = (DelayedTaskRunner) handlerArg;
        FileCache fileCache = (FileCache) fileCacheArg;
        // Only the surface, runner and cache are checked for null; the context and media source
        // are not.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceView, "s");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "h");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileCache, "fc");
        // Both values are read again on every invoke; this class keeps no copy between calls.
        kotlin.jvm.functions.Function3 firstFactory = (kotlin.jvm.functions.Function3) this.services.v.getValue();
        kotlin.jvm.functions.Function4 secondFactory = (kotlin.jvm.functions.Function4) this.services.w.getValue();
        // Null is passed in the first and seventh slots, and 65 is passed as the last argument.
        return new com.chartboost.sdk.impl.n0_2(null, surfaceView, source, handler, firstFactory, secondFactory, null, fileCache, 65);
    }
}
