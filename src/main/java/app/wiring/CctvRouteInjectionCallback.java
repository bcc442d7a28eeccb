/*
 * Runs member injection for the route activity once a context becomes available, using the
 * injector returned by the activity's getValue.
 */
package app.wiring;

import android.content.Context;

import id.co.cyvaren.presentation.cctvroute.CctvRouteActivity;
import id.co.cyvaren.presentation.cctvroute.Hilt_CctvRouteActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class CctvRouteInjectionCallback implements OnContextAvailableListener {
    public final Hilt_CctvRouteActivity activity;

    public CctvRouteInjectionCallback(Hilt_CctvRouteActivity activity) {
        this.activity = activity;
    }

    @Override // app.context.ContextAttachListener
    public void onContextAvailable(Context context) {
        // The injected flag is set before inject runs, so repeated context callbacks inject at
        // most once.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((CctvRouteInjector) this.activity.getValue()).inject((CctvRouteActivity) this.activity);
        }
    }
}
