package introscreen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.introduction.Hilt_IntroActivity;
import id.co.cyvaren.presentation.introduction.IntroActivity;
import introduction.IntroInjector;

/**
 * Injects IntroActivity through its activity component the first time a context is available.
 */
public class IntroContextListener implements OnContextAvailableListener {
    public final Hilt_IntroActivity activity;

    public IntroContextListener(Hilt_IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((IntroInjector) activity.generatedComponent()).injectIntroActivity((IntroActivity) activity);
        }
    }
}
