/*
 * Tracks whether the app is in the foreground from the activity lifecycle callbacks registered
 * with the Application. A start marks the app foreground at once, while a stop asks
 * ActivityManager for the process importance, because another activity of the app may still be
 * visible. Each real change updates foreground and, only when notifyEnabled is set, calls
 * onForegroundChanged and then the listener. The other lifecycle callbacks do nothing.
 */
package ad.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Last known state; it starts false, so the first start after construction always counts as a
     * change.
     */
    public boolean foreground;
    public ForegroundListener listener;
    public boolean notifyEnabled;

    public interface ForegroundListener {
        void onChanged(boolean isForeground);
    }

    public boolean isForegroundOverride() {
        return false;
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; any lower state, such as
     * visible or cached, gives false unless isForegroundOverride returns true.
     */
    public final boolean isInForeground() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        return runningAppProcessInfo.importance == 100 || isForegroundOverride();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        // Repeated starts while already foreground are ignored, so moving between activities fires
        // no event.
        if (this.foreground) {
            return;
        }
        this.foreground = true;
        if (this.notifyEnabled) {
            onForegroundChanged(true);
            ForegroundListener foregroundListener = this.listener;
            if (foregroundListener != null) {
                foregroundListener.onChanged(true);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        boolean isInForeground = isInForeground();
        // Comparing with the recomputed state means a stop while another activity is still in
        // front changes nothing.
        if (this.foreground == isInForeground) {
            return;
        }
        this.foreground = isInForeground;
        // With notifyEnabled false the field still updates, so enabling it later does not replay
        // the changes that were missed.
        if (this.notifyEnabled) {
            onForegroundChanged(isInForeground);
            ForegroundListener foregroundListener = this.listener;
            if (foregroundListener != null) {
                foregroundListener.onChanged(isInForeground);
            }
        }
    }

    public void onForegroundChanged(boolean isForeground) {
    }
}
