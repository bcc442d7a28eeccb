// Stand-in for camera-camera2's SynchronizedCaptureSession (androidx.camera.camera2.internal, not served here) as the
// R8-merged code names it (app.callbacks3.CaptureSession): a session whose compat wrapper hands out the framework
// CameraCaptureSession, and StateCallback, its session-event callback, whose events do nothing unless overridden.
package app.callbacks3;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public class CaptureSession {

    private final Compat compatSession;

    public CaptureSession(CameraCaptureSession session) {
        this.compatSession = new Compat(session);
    }

    public Compat getCompatSession() {
        return compatSession;
    }

    /** The compat wrapper (CameraCaptureSessionCompat) of the framework session. */
    public static final class Compat {
        private final CameraCaptureSession session;

        public Compat(CameraCaptureSession session) {
            this.session = session;
        }

        public CameraCaptureSession toCameraCaptureSession() {
            return session;
        }
    }

    public abstract static class StateCallback {
        public void notifyActive(CaptureSession session) {
        }

        public void notifyCaptureEnded(CaptureSession session) {
        }

        public void notifyClosed(CaptureSession session) {
        }

        public void notifyConfigureFailed(CaptureSession session) {
        }

        public void notifyConfigured(CaptureSession session) {
        }

        public void notifyPrepared(CaptureSession session) {
        }

        public void notifyReady(CaptureSession session) {
        }

        public void notifySurfacePrepared(CaptureSession session, Surface surface) {
        }
    }
}
