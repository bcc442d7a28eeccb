package app.context;

import dagger.hilt.android.ActivityRetainedLifecycle;

/**
 * Lifecycle of the retained component: listeners added here run when the activity is finished for
 * good.
 */
public interface RetainedBuilder extends ActivityRetainedLifecycle {
}
