/*
 * When invoked, returns a new five-argument factory that builds z_2 instances for a SurfaceView.
 * Each call of that factory casts its arguments and requires the SurfaceView, SurfaceState and
 * RenderFlags to be non-null. It then combines them with a RenderConfig and a Function3 obtained
 * from the owner.
 */
package ad.bridge;

import android.content.Context;
import android.view.SurfaceView;

public final class SurfaceViewFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.chartboost.sdk.impl.r2_2 owner;

    public SurfaceViewFactoryProvider(com.chartboost.sdk.impl.r2_2 surfaceviewcomponents) {
        super(0);
        this.owner = surfaceviewcomponents;
    }

    @Override
    public final Object invoke() {
        // Builds the renderer for a surface view from the five factory arguments
        final class RendererFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function5 {
            RendererFactory() {
                super(5);
            }

            @Override
            public final Object invoke(Object contextArg, Object viewArg, Object paramsArg, Object stateArg, Object flagsArg) {
                // Context and RenderParams get no null check, so a null value reaches the z_2
                // constructor unchanged.
                Context context = (Context) contextArg;
                SurfaceView surfaceView = (SurfaceView) viewArg;
                RenderParams renderParams = (RenderParams) paramsArg;
                SurfaceState surfaceState = (SurfaceState) stateArg;
                RenderFlags renderFlags = (RenderFlags) flagsArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceView, "s");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceState, "h");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderFlags, "<anonymous parameter 4>");
                // The RenderConfig and Function3 are read from the owner on every call rather than
                // captured when the factory is created; the null and 2 are passed as given.
                return new com.chartboost.sdk.impl.z_2(context, null, (RenderConfig) SurfaceViewFactoryProvider.this.owner.p.getValue(), surfaceView, renderParams, surfaceState, (kotlin.jvm.functions.Function3) SurfaceViewFactoryProvider.this.owner.v.getValue(), 2);
            }
        }
        // Each invoke returns a new factory, but all of them read from the same owner.
        return new RendererFactory();
    }
}
