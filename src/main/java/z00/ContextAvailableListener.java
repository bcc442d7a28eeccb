package z00;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.loyaltyscanqr.Hilt_QRCameraActivity;
import id.co.cyvaren.presentation.loyaltyscanqr.QRCameraActivity;
import scanqr.QRCameraInjector;

/**
 * Injects QRCameraActivity through its activity component the first time a context is available.
 */
public class ContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_QRCameraActivity activity;

    public ContextAvailableListener(Hilt_QRCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((QRCameraInjector) activity.generatedComponent()).injectQRCameraActivity((QRCameraActivity) activity);
        }
    }
}
