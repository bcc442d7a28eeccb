// Stand-in for camera-camera2's Camera2CameraControlImpl (androidx.camera.camera2.internal, not served here) as the
// R8-merged code names it (app.callbacks3.ErrorReporter): MediaFile is its capture-result listener, and
// isSessionUpdated tells whether a capture result's request carries a session-update id at least the one asked for.
package app.callbacks3;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.TagBundle;

public class ErrorReporter {
    public static final String TAG_SESSION_UPDATE_ID = "CameraControlSessionUpdateId";

    public interface MediaFile {
        boolean onCaptureResult(TotalCaptureResult result);
    }

    public static boolean isSessionUpdated(TotalCaptureResult result, long sessionUpdateId) {
        if (result.getRequest() == null) {
            return false;
        }
        Object tag = result.getRequest().getTag();
        if (!(tag instanceof TagBundle)) {
            return false;
        }
        Object id = ((TagBundle) tag).getTag(TAG_SESSION_UPDATE_ID);
        return id instanceof Long && (Long) id >= sessionUpdateId;
    }
}
