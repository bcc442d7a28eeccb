// Stand-in for an ad SDK's visibility tracker; the app's merged DispatchRunnable (kind 7) reports its visible views.
package ui.factory;

import android.view.View;

import java.util.WeakHashMap;

import tracking.VisibilityInfo;

public class VisibilityTracker {
    public VisibilityHandler handler;
    public final WeakHashMap<View, VisibilityInfo> visibleViews = new WeakHashMap<>();
    /** Set while a visibility check is queued. */
    public boolean isScheduled;
}
