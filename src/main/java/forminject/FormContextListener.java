package forminject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.moladin.form.Hilt_FormMoladinActivity;
import id.co.cyvaren.presentation.moladin.form.FormMoladinActivity;
import infoform.InfoFormInjector;

/**
 * Injects FormMoladinActivity through its activity component the first time a context is available.
 */
public class FormContextListener implements OnContextAvailableListener {
    public final Hilt_FormMoladinActivity activity;

    public FormContextListener(Hilt_FormMoladinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((InfoFormInjector) activity.generatedComponent()).injectActivity((FormMoladinActivity) activity);
        }
    }
}
