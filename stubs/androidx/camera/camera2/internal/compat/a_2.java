// Stand-in for camera-camera2's capture session compat class (androidx.camera.camera2.internal.compat,
// not in this build: the camera stand-in in device/camera takes its place) under its minified name a_2:
// b_2 and c_2 hold the capture and session-state callbacks whose calls app/camera/compat's runnables hand on.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class a_2 {

    private a_2() {
    }

    public static final class b_2 {
        public final CameraCaptureSession.CaptureCallback a;

        public b_2(CameraCaptureSession.CaptureCallback callback) {
            this.a = callback;
        }
    }

    public static final class c_2 {
        public final CameraCaptureSession.StateCallback a;

        public c_2(CameraCaptureSession.StateCallback callback) {
            this.a = callback;
        }
    }
}
