/*
 * Context-available hook that runs dependency injection on a Hilt_CctvRouteCreateActivity when a
 * context first becomes available. The activity's injected flag keeps it from running again.
 */
package cctv;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import id.co.cyvaren.presentation.cctvroutecreate.CctvRouteCreateActivity;
import id.co.cyvaren.presentation.cctvroutecreate.Hilt_CctvRouteCreateActivity;

public class CctvActivityInjector implements OnContextAvailableListener {
        public final Hilt_CctvRouteCreateActivity activity;

        public CctvActivityInjector(Hilt_CctvRouteCreateActivity activityImpl) {
                this.activity = activityImpl;
        }

        @Override
        public void onContextAvailable(Context context) {
                Hilt_CctvRouteCreateActivity activity = this.activity;
                // The flag is set before injecting, so later callbacks skip and injection runs at
                // most once per activity instance. getValue() must return a CctvRouteInjector or
                // the cast fails.
                if (!activity.injected) {
                        activity.injected = true;
                        ((CctvRouteInjector)activity.getValue()).injectActivity((CctvRouteCreateActivity)activity);
                }
        }
}
