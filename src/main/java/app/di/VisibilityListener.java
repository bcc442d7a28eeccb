/*
 * Callback interface whose single method receives a map from View to VisibilityInfo.
 */
package app.di;

import android.view.View;

import tracking.VisibilityInfo;

import java.util.Map;

public interface VisibilityListener {

    int INITIAL_STATE = 0;

    void onViewsVisible(Map<View, VisibilityInfo> views);

}
