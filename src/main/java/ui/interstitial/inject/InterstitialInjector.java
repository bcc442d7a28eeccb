/*
 * Listener that runs injection for its activity once the context becomes available, by casting the
 * generated component to InterstitialInjectTarget and passing the activity in. The activity's
 * injected flag is what stops later callbacks from injecting a second time.
 */
package ui.interstitial.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.oblaro.interstitial.Hilt_InterstitialDetailActivity;
import id.co.cyvaren.presentation.oblaro.interstitial.InterstitialDetailActivity;

public class InterstitialInjector implements OnContextAvailableListener {
    public final Hilt_InterstitialDetailActivity activity;

    public InterstitialInjector(Hilt_InterstitialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_InterstitialDetailActivity target = activity;
        // Inject only once per activity instance.
        if (!target.injected) {
            // The flag is set before the inject call, so a callback that re-enters during
            // injection also skips.
            target.injected = true;
            ((InterstitialInjectTarget) target.generatedComponent()).injectInterstitial((InterstitialDetailActivity) target);
        }
    }
}
