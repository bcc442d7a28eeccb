/*
 * Holds the arguments of one capture-started event and, when run, passes them unchanged to
 * onCaptureStarted on the callback in the holder's a field. Session, request, timestamp and frame
 * number are fixed at construction.
 */
package app.camera.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class CaptureStartedRunnable implements Runnable {
    public final androidx.camera.camera2.internal.compat.a_2.b_2 callbacks;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final long timestamp;
    public final long frameNumber;

    public CaptureStartedRunnable(androidx.camera.camera2.internal.compat.a_2.b_2 captureCallbacks, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long time, long frame) {
        this.callbacks = captureCallbacks;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.timestamp = time;
        this.frameNumber = frame;
    }

    @Override
    public final void run() {
        this.callbacks.a.onCaptureStarted(this.session, this.request, this.timestamp, this.frameNumber);
    }
}
