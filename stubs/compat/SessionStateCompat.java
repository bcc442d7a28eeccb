// Stand-in for camera-camera2's ApiCompat.Api26Impl (not served here) as the R8-merged code names it
// (compat.SessionStateCompat): hands a session's capture-queue-empty event (the "prepared" event of
// app/callbacks3/CompositeSessionCallback) to a framework session callback.
package compat;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionStateCompat {

    private SessionStateCompat() {
    }

    public static void dispatchPrepared(CameraCaptureSession.StateCallback callback, CameraCaptureSession session) {
        callback.onCaptureQueueEmpty(session);
    }
}
