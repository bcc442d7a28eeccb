/*
 * Injects dependencies into the language-change activity once its context becomes available, by
 * casting the activity's generated component to the injector interface. The activity's injected
 * flag stops the callback from injecting again if it fires more than once.
 */
package app.language;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import id.co.cyvaren.presentation.changelanguage.ChangeLanguageActivity;
import id.co.cyvaren.presentation.changelanguage.Hilt_ChangeLanguageActivity;

public class HiltChangeLanguageInjector implements OnContextAvailableListener {
    public final Hilt_ChangeLanguageActivity activity;

    public HiltChangeLanguageInjector(Hilt_ChangeLanguageActivity hilt_ChangeLanguageActivity) {
        this.activity = hilt_ChangeLanguageActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_ChangeLanguageActivity activity = this.activity;
        // Inject only once, on the first context.
        if (!activity.injected) {
            // The flag is set before the injection call, so a callback that re-enters during
            // injection does not inject a second time.
            activity.injected = true;
            ((ChangeLanguageInjector) activity.generatedComponent()).injectActivity((ChangeLanguageActivity) activity);
        }
    }
}
