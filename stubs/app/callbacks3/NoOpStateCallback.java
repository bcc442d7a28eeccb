// Stand-in for camera-camera2's CameraCaptureSessionStateCallbacks.NoOpSessionStateCallback (not served here) as the
// R8-merged code names it (app.callbacks3.NoOpStateCallback): a framework session callback that ignores every event.
package app.callbacks3;

import android.hardware.camera2.CameraCaptureSession;

public final class NoOpStateCallback extends CameraCaptureSession.StateCallback {

    @Override
    public void onConfigured(CameraCaptureSession session) {
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
    }
}
