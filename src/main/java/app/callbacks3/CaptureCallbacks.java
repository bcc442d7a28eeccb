/*
 * Turns the app's CaptureCallback into camera2 capture callbacks appended to a caller-supplied
 * list. Holders give their wrapped platform callback directly, other callbacks are wrapped in an
 * adapter, and stub callbacks are rejected with NullPointerException.
 */
package app.callbacks3;

import android.hardware.camera2.CameraCaptureSession;

import app.render.CaptureCallback;
import app.render.StubCallback;

import java.util.List;

public final class CaptureCallbacks {
    /** Adds {@link app.render.CaptureCallback} to given list */
    public static void addCallback(CaptureCallback callback, List<CameraCaptureSession.CaptureCallback> callbacks) {
        if (callback instanceof StubCallback) {
            throw new NullPointerException();
        }
        if (callback instanceof PlatformCallbackHolder) {
            callbacks.add(((PlatformCallbackHolder) callback).callback);
        } else {
            callbacks.add(new CaptureCallbackAdapter(callback));
        }
    }

}
