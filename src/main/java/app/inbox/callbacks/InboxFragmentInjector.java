/*
 * Declares one hook that receives an InboxFragment to inject into.
 */
package app.inbox.callbacks;

import id.co.cyvaren.presentation.inbox.InboxFragment;

public interface InboxFragmentInjector {
    void injectFragment(InboxFragment inboxFragment);
}
