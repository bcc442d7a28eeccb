// Stand-in for the step of camera-camera2's Camera2CameraControl (not served here) that fails a replaced completer,
// under the name app.camera.control.CompleterErrors: fail(message, completer) ends its future with CameraX's
// OperationCanceledException carrying the message.
package app.camera.control;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterErrors {

    private CompleterErrors() {
    }

    public static void fail(String message, CallbackToFutureAdapter.Completer<?> completer) {
        completer.setException(new CameraControl.OperationCanceledException(message));
    }
}
