/*
 * Defers one capture-session state event to the wrapped state callback; run() maps the stored code
 * to onActive, queue-empty, onConfigureFailed, onReady, onClosed or onConfigured.
 */
package app.camera.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionStateRunnable implements Runnable {
    // selects which session state callback is forwarded
    public final int type;
    public final androidx.camera.camera2.internal.compat.a_2.c_2 callbacks;
    public final CameraCaptureSession session;

    public SessionStateRunnable(androidx.camera.camera2.internal.compat.a_2.c_2 stateCallbacks, CameraCaptureSession cameraCaptureSession, int i) {
        this.type = i;
        this.callbacks = stateCallbacks;
        this.session = cameraCaptureSession;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.callbacks.a.onActive(this.session);
                return;
            case 1:
                // Queue-empty goes through SessionStateCallbackCompat instead of a direct call on
                // the callback.
                SessionStateCallbackCompat.onCaptureQueueEmpty(this.callbacks.a, this.session);
                return;
            case 2:
                this.callbacks.a.onConfigureFailed(this.session);
                return;
            case 3:
                this.callbacks.a.onReady(this.session);
                return;
            case 4:
                this.callbacks.a.onClosed(this.session);
                return;
            // Any code outside 0 to 4, such as 5 or -1, becomes onConfigured.
            default:
                this.callbacks.a.onConfigured(this.session);
                return;
        }
    }
}
