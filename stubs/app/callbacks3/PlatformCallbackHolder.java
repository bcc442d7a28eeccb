// Stand-in for camera-camera2's CaptureCallbackContainer (not served here) as the R8-merged code names it
// (app.callbacks3.PlatformCallbackHolder): a CameraX capture callback that only carries a framework capture callback,
// which app/callbacks3/CaptureCallbacks adds as it is.
package app.callbacks3;

import android.hardware.camera2.CameraCaptureSession;

import app.render.CaptureCallback;

public final class PlatformCallbackHolder extends CaptureCallback {

    public final CameraCaptureSession.CaptureCallback callback;

    public PlatformCallbackHolder(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
