package infoform;

import id.co.cyvaren.presentation.moladin.form.FormMoladinActivity;

/**
 * Injects the FormMoladinActivity activity; called once, when it first attaches.
 */
public interface InfoFormInjector {
    void injectActivity(FormMoladinActivity formMoladinActivity);
}
