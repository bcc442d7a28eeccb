// Stand-in for camera-camera2's ApiCompat.Api23Impl (not served here) as the R8-merged code names it
// (compat.SurfaceStateCompat): hands a session's surface-prepared event to a framework session callback.
package compat;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public final class SurfaceStateCompat {

    private SurfaceStateCompat() {
    }

    public static void dispatchSurfacePrepared(CameraCaptureSession.StateCallback callback, CameraCaptureSession session,
            Surface surface) {
        callback.onSurfacePrepared(session, surface);
    }
}
