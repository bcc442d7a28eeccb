// Stand-in for camera-camera2's CameraCaptureSessionStateCallbacks.ComboSessionStateCallback (not served here) as the
// R8-merged code names it (app.callbacks3.StateCallbackList): hands each framework session event to every callback
// of a copy of the list, in list order.
package app.callbacks3;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public final class StateCallbackList extends CameraCaptureSession.StateCallback {

    private final List<CameraCaptureSession.StateCallback> callbacks;

    public StateCallbackList(List<CameraCaptureSession.StateCallback> callbacks) {
        // The copy keeps every callback it is given, no-op ones included, whereas CameraX's
        // ComboSessionStateCallback leaves out its no-op callbacks; the events delivered are the
        // same, since those callbacks ignore them.
        this.callbacks = new ArrayList<>(callbacks);
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onConfigured(session);
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onConfigureFailed(session);
        }
    }

    @Override
    public void onReady(CameraCaptureSession session) {
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onReady(session);
        }
    }

    @Override
    public void onActive(CameraCaptureSession session) {
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onActive(session);
        }
    }

    @Override
    public void onCaptureQueueEmpty(CameraCaptureSession session) {
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onCaptureQueueEmpty(session);
        }
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onClosed(session);
        }
    }

    @Override
    public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onSurfacePrepared(session, surface);
        }
    }
}
