package linkweb;

import id.co.cyvaren.presentation.linkweb.ScanLinkWebActivity;

/**
 * Injects the ScanLinkWebActivity activity; called once, when it first attaches.
 */
public interface ScanLinkWebInjector {
    void injectScanLinkWebActivity(ScanLinkWebActivity scanLinkWebActivity);
}
