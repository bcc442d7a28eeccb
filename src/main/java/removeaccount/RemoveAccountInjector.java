package removeaccount;

import id.co.cyvaren.presentation.settings.removeaccount.RemoveAccountActivity;

/**
 * Injects the RemoveAccountActivity activity; called once, when it first attaches.
 */
public interface RemoveAccountInjector {
    void injectRemoveAccountActivity(RemoveAccountActivity removeAccountActivity);
}
