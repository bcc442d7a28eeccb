/*
 * Runs injection for the games screen when its context becomes available: the activity's
 * getValue() result is cast to GamesInjector and applied to the same activity, with the activity's
 * injected flag guarding against repeat runs.
 */
package games.connection;

import android.content.Context;

import id.co.cyvaren.presentation.games.GamesActivity;
import id.co.cyvaren.presentation.games.Hilt_GamesActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjector implements OnContextAvailableListener {

    public final Hilt_GamesActivity activity;

    public ActivityInjector(Hilt_GamesActivity activity) {
        this.activity = activity; }

    // Injects the activity only once
    @Override public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so if injectInto throws, later callbacks will not
            // retry.
            activity.injected = true;
            GamesInjector injector = (GamesInjector) activity.getValue();
            injector.injectInto((GamesActivity) activity);
        }
    }
}
