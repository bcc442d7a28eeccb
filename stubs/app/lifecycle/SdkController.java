// Stand-in for IronSource's ad publisher agent (not served here) under the name app.lifecycle.SdkController,
// as app/lifecycle/ActivityLifecycleObserver uses it: its activity handler keeps the app's last resumed
// activity, and its controller manager holds the SDK's controller.
package app.lifecycle;

import android.app.Activity;

import com.ironsource.sdk.controller.h_2;

public class SdkController implements SdkHost {

    public final ActivityHandler activityHandler = new ActivityHandler();
    public final h_2 controllerManager = new h_2();

    /** Keeps the app's last resumed activity. */
    public static class ActivityHandler {

        private Activity current;

        public synchronized void onResume(Activity activity) {
            current = activity;
        }

        public synchronized Activity getCurrentActivity() {
            return current;
        }
    }
}
