// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name z_2;
// its simple name is ad/bridge/Z2TagHolder's log tag, and ad/bridge/SurfaceViewFactoryProvider's
// factory builds one for a SurfaceView; it keeps what it is given.
package com.chartboost.sdk.impl;

import android.content.Context;
import android.view.SurfaceView;

import ad.bridge.RenderConfig;
import ad.bridge.RenderParams;
import ad.bridge.SurfaceState;
import kotlin.jvm.functions.Function3;

public class z_2 {
    public final Context context;
    public final RenderConfig config;
    public final SurfaceView surfaceView;
    public final RenderParams params;
    public final SurfaceState state;
    public final Function3 factory;

    public z_2(Context context, Object second, RenderConfig config, SurfaceView surfaceView, RenderParams params, SurfaceState state, Function3 factory, int defaults) {
        this.context = context;
        this.config = config;
        this.surfaceView = surfaceView;
        this.params = params;
        this.state = state;
        this.factory = factory;
    }
}
