// Stand-in for camera-camera2's CaptureCallbackAdapter and Camera2CameraCaptureResult (not served here) as the
// R8-merged code names the adapter (app.callbacks3.CaptureCallbackAdapter): hands framework capture events on to a
// CameraX capture callback; a completed capture goes on as metadata read from the framework result.
package app.callbacks3;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureMetaData.AeState;
import androidx.camera.core.impl.CameraCaptureMetaData.AfState;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState;
import androidx.camera.core.impl.CameraCaptureMetaData.FlashState;
import androidx.camera.core.impl.utils.ExifData;

import app.render.CaptureCallback;
import app.render.CaptureMetadata;
import app.render.TagBundle;

public final class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {

    private final CaptureCallback callback;

    public CaptureCallbackAdapter(CaptureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        callback.onCancelled();
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        callback.onCompleted(new ResultMetadata(request, result));
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        callback.onFailed(new CameraCaptureFailure(CameraCaptureFailure.Reason.ERROR));
    }

    /** The 3A and flash states of a framework result, indexed by the framework's state values. */
    static final class ResultMetadata implements CaptureMetadata {
        private static final AeState[] AE = {AeState.INACTIVE, AeState.SEARCHING, AeState.CONVERGED, AeState.LOCKED,
                AeState.FLASH_REQUIRED, AeState.SEARCHING};
        private static final AfState[] AF = {AfState.INACTIVE, AfState.SCANNING, AfState.SCANNING,
                AfState.LOCKED_FOCUSED, AfState.LOCKED_NOT_FOCUSED, AfState.PASSIVE_FOCUSED, AfState.PASSIVE_NOT_FOCUSED};
        private static final AwbState[] AWB = {AwbState.INACTIVE, AwbState.METERING, AwbState.CONVERGED, AwbState.LOCKED};
        private static final FlashState[] FLASH = {FlashState.NONE, FlashState.NONE, FlashState.READY, FlashState.FIRED,
                FlashState.FIRED};

        private final CaptureResult result;
        private final TagBundle tags;

        ResultMetadata(CaptureRequest request, CaptureResult result) {
            this.result = result;
            Object tag = request.getTag();
            this.tags = tag instanceof TagBundle ? (TagBundle) tag : TagBundle.EMPTY;
        }

        private <T> T state(CaptureResult.Key<Integer> key, T[] states, T unknown) {
            Integer value = result.get(key);
            // Out-of-range and missing values give the unknown state. The AF table reads the
            // framework's value 2 (passive focused) as SCANNING and 3 (active scan) as
            // LOCKED_FOCUSED, whereas CameraX's Camera2CameraCaptureResult maps 2 to
            // PASSIVE_FOCUSED and 3 to SCANNING.
            return value == null || value < 0 || value >= states.length ? unknown : states[value];
        }

        /**
         * Only the flash state goes into the Exif builder in this stub; CameraX's
         * Camera2CameraCaptureResult also writes values read from the result, such as exposure
         * time, aperture, ISO and focal length.
         */
        @Override public void addListener(ExifData.Builder builder) { builder.setFlashState(getFlashState()); }
        @Override public TagBundle getTags() { return tags; }
        @Override public FlashState getFlashState() { return state(CaptureResult.FLASH_STATE, FLASH, FlashState.UNKNOWN); }
        @Override public CaptureResult getCaptureResult() { return result; }
        @Override public AeState getAeState() { return state(CaptureResult.CONTROL_AE_STATE, AE, AeState.UNKNOWN); }
        @Override public AwbState getAwbState() { return state(CaptureResult.CONTROL_AWB_STATE, AWB, AwbState.UNKNOWN); }
        @Override public AfState getAfState() { return state(CaptureResult.CONTROL_AF_STATE, AF, AfState.UNKNOWN); }

        @Override
        public long getTimestamp() {
            Long timestamp = result.get(CaptureResult.SENSOR_TIMESTAMP);
            return timestamp == null ? -1L : timestamp;
        }
    }
}
