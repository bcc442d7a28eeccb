package inboxdetail;

import id.co.cyvaren.presentation.inbox.detail.InboxDetailActivity;

/**
 * Injects the InboxDetailActivity activity; called once, when it first attaches.
 */
public interface InboxInjector {
    void injectInboxDetailActivity(InboxDetailActivity inboxDetailActivity);
}
