package scanqr;

import id.co.cyvaren.presentation.loyaltyscanqr.QRCameraActivity;

/**
 * Injects the QRCameraActivity activity; called once, when it first attaches.
 */
public interface QRCameraInjector {
    void injectQRCameraActivity(QRCameraActivity qRCameraActivity);
}
