// Stand-in for an ad SDK's visibility handler: it hands the visible views to its listener.
package ui.factory;

import android.view.View;

import java.util.WeakHashMap;

import tracking.VisibilityInfo;

public class VisibilityHandler {
    /** Told which views are visible. */
    public interface Listener {
        void onViewsVisible(WeakHashMap<View, VisibilityInfo> visibleViews);
    }

    public Listener listener;
}
