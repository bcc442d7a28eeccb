package ad.bridge;

import android.content.Context;
import android.view.SurfaceView;

public final class AdViewFactory extends u30.l_2 implements t30.s_2 {
    public AdViewFactory(com.chartboost.sdk.impl.r2_2 services) {
        // Five is the number of arguments that i accepts.
        super(5);
        this.services = services;
    }

    public final com.chartboost.sdk.impl.r2_2 services;

    @Override
    public Object i(Object contextArg, Object surfaceArg, Object sourceArg, Object handlerArg, Object fileCacheArg) {
        Context context = (Context) contextArg;
        SurfaceView surfaceView = (SurfaceView) surfaceArg;
        MediaSource source = (MediaSource) sourceArg;
        DelayedTaskRunner handler = (DelayedTaskRunner) handlerArg;
        FileCache fileCache = (FileCache) fileCacheArg;
        lf.e_2.n(surfaceView, "s");
        lf.e_2.n(handler, "h");
        lf.e_2.n(fileCache, "fc");
        // Both factories are read from services on every call, not cached here.
        t30.q_2 firstFactory = (t30.q_2) this.services.v.getValue();
        t30.r_2 secondFactory = (t30.r_2) this.services.w.getValue();
        return new com.chartboost.sdk.impl.n0_2(null, surfaceView, source, handler, firstFactory, secondFactory, null, fileCache, 65);
    }
}
