// Stand-in for camera-camera2's Camera2CameraControlImpl (androidx.camera.camera2.internal, not served here) under the
// name app.camera.control.CameraController: the camera's executor, the capture-result callback type it hands results to,
// and updateSessionConfig(), which tells the camera (its ControlUpdateCallback) that the session config changed.
package app.camera.control;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.CameraControlInternal;

import java.util.concurrent.Executor;

public class CameraController {

    public final Executor executor;
    private final CameraControlInternal.ControlUpdateCallback updateCallback;

    public CameraController(Executor executor, CameraControlInternal.ControlUpdateCallback updateCallback) {
        this.executor = executor;
        this.updateCallback = updateCallback;
    }

    public void updateSessionConfig() {
        updateCallback.onCameraControlUpdateSessionConfig();
    }

    /** Gets each capture result; true removes the callback. */
    public interface ResultCallback {
        boolean onCaptureResult(TotalCaptureResult result);
    }
}
