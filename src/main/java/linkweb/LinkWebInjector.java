package linkweb;

import id.co.cyvaren.presentation.linkweb.LinkWebActivity;

/**
 * Injects the LinkWebActivity activity; called once, when it first attaches.
 */
public interface LinkWebInjector {
    void injectLinkWebActivity(LinkWebActivity linkWebActivity);
}
