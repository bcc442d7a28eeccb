// Stand-in for Hilt's activity-retained lifecycle object (hilt-android's RetainedLifecycleImpl, built by its
// lifecycle module), under the name scheduling/SchedulerProvider gives it: listeners added here are kept by
// a real RetainedLifecycleImpl, which dispatchOnCleared() calls.
package scheduling;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

public final class ActivityRetainedComponent implements ActivityRetainedLifecycle {

    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        lifecycle.addOnClearedListener(listener);
    }

    @Override
    public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        lifecycle.removeOnClearedListener(listener);
    }

    public void dispatchOnCleared() {
        lifecycle.dispatchOnCleared();
    }
}
