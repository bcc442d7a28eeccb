package app.language2;

import android.content.Context;

import contextlistener.ContextAttachListener;
import id.co.cyvaren.presentation.selectlanguage.Hilt_SelectLanguageActivity;
import id.co.cyvaren.presentation.selectlanguage.SelectLanguageActivity;

public class SelectLanguageInjector implements ContextAttachListener {
    public final Hilt_SelectLanguageActivity activity;

    public SelectLanguageInjector(Hilt_SelectLanguageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void inject(Context context) {
        Hilt_SelectLanguageActivity slActivity = this.activity;

        // The flag is set first, so repeated or reentrant calls inject only once and a failed
        // injection is not retried. Both casts throw if the component or activity type differs.
        if(!slActivity.injected) {
            slActivity.injected = true;
            ((SelectLanguageComponent) slActivity.getValue())
                    .injectSelectLanguage((SelectLanguageActivity) slActivity);
        }
    }
}
