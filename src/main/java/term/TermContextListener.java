package term;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.term.Hilt_TermActivity;
import id.co.cyvaren.presentation.term.TermActivity;

/**
 * Injects TermActivity through its activity component the first time a context is available.
 */
public class TermContextListener implements OnContextAvailableListener {
    public final Hilt_TermActivity activity;

    public TermContextListener(Hilt_TermActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((TermInjector) activity.generatedComponent()).injectTermActivity((TermActivity) activity);
        }
    }
}
