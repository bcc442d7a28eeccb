/*
 * Holds one capture-sequence completion and, when run, forwards the session, sequence id and frame
 * number to onCaptureSequenceCompleted on the holder's wrapped callback.
 */
package app.camera.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class SequenceCompletedRunnable implements Runnable {
    public final androidx.camera.camera2.internal.compat.a_2.b_2 callbacks;
    public final CameraCaptureSession session;
    public final int sequenceId;
    public final long frameNumber;

    public SequenceCompletedRunnable(androidx.camera.camera2.internal.compat.a_2.b_2 captureCallbacks, CameraCaptureSession cameraCaptureSession, int i, long frame) {
        this.callbacks = captureCallbacks;
        this.session = cameraCaptureSession;
        this.sequenceId = i;
        this.frameNumber = frame;
    }

    @Override
    public final void run() {
        // The values forwarded are the ones fixed at construction.
        this.callbacks.a.onCaptureSequenceCompleted(this.session, this.sequenceId, this.frameNumber);
    }
}
