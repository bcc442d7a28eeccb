package app.camera.compat;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Calls the session-state callback that API 26 added, for {@link SessionStateRunnable}.
 */
public final class SessionStateCallbackCompat {

    private SessionStateCallbackCompat() {
    }

    public static void onCaptureQueueEmpty(CameraCaptureSession.StateCallback callback, CameraCaptureSession session) {
        callback.onCaptureQueueEmpty(session);
    }
}
