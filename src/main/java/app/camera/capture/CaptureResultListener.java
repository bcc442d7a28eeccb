/*
 * Completes the controller's current request when a capture result arrives whose request tag is a
 * RequestTag holding, under the key Camera2CameraControl, the hash code of that completer. This is
 * the same hash code getCaptureOptions inserts as TAG_OPTION.
 */
package app.camera.capture;

import android.hardware.camera2.TotalCaptureResult;

import app.camera.config.RequestTag;
import app.camera.control.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureResultListener implements CameraController.ResultCallback {
    public final CaptureOptionsController controller;

    public CaptureResultListener(CaptureOptionsController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        CaptureOptionsController controller = this.controller;
        CallbackToFutureAdapter.Completer<Void> completer;
        Object requestTag;
        Integer tag;

        // complete the pending request once a result carrying its tag arrives
        if (controller.completer != null && (requestTag = totalCaptureResult.getRequest().getTag()) instanceof RequestTag
                && (tag = (Integer) ((RequestTag) requestTag).values.get("Camera2CameraControl")) != null
                && tag.equals(controller.completer.hashCode())) {

            completer = controller.completer;
            // The field is cleared before set is called, so a later result with the same tag
            // completes nothing.
            controller.completer = null;
        } else {
            completer = null;
        }

        if (completer != null) {
            completer.set(null);
        }
        // Returns false for every result, whether or not it matched.
        return false;
    }
}
