package maininject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.main.Hilt_MainActivity;
import id.co.cyvaren.presentation.main.MainActivity;
import main.MainInjector;

/**
 * Injects MainActivity through its activity component the first time a context is available.
 */
public class MainContextListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public MainContextListener(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((MainInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
        }
    }
}
