/*
 * Runs dependency injection for the greeting screen when a context first becomes available. The
 * activity's injected flag is checked and set before inject is called, so later callbacks return
 * without injecting again.
 */
package app.greeting.login;

import android.content.Context;

import id.co.cyvaren.presentation.greeting.GreetingActivity;
import id.co.cyvaren.presentation.greeting.Hilt_GreetingActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

// GreetingContextListener — saat context tersedia, panggil
// ((GreetingInjector) activity.getValue()).inject((GreetingActivity) activity) sekali.
public class GreetingContextListener implements OnContextAvailableListener {
    public final Hilt_GreetingActivity activity;

    public GreetingContextListener(Hilt_GreetingActivity a) {
        this.activity = a;
    }

    @Override // g.b_2
    public void onContextAvailable(Context context) {
        Hilt_GreetingActivity activity = this.activity;
        // The flag lives on the activity, not on this listener, so it holds even if several
        // listeners are registered.
        if (!activity.injected) {
            activity.injected = true;
            ((GreetingInjector) activity.getValue()).inject((GreetingActivity) activity);
        } else {
            return;
        }
    }
}
