/*
 * Performs member injection of the language selection activity once its context becomes available.
 * It casts the activity's component to SelectLanguageComponent and injects the activity.
 */
package app.language2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import id.co.cyvaren.presentation.selectlanguage.Hilt_SelectLanguageActivity;
import id.co.cyvaren.presentation.selectlanguage.SelectLanguageActivity;

public class SelectLanguageInjector implements OnContextAvailableListener {
    public final Hilt_SelectLanguageActivity activity;

    public SelectLanguageInjector(Hilt_SelectLanguageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onContextAvailable(Context context) {
        Hilt_SelectLanguageActivity slActivity = this.activity;

        // The flag is set before injecting, so later context callbacks on the same activity skip a
        // second injection.
        if(!slActivity.injected) {
            slActivity.injected = true;
            ((SelectLanguageComponent) slActivity.getValue())
                    .injectSelectLanguage((SelectLanguageActivity) slActivity);
        }
    }
}
