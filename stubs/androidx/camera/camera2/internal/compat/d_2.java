// Stand-in for CameraX camera2's CameraDeviceCompat, known by its minified name d_2 (camera-camera2, not on this build's class path):
// a holds the device implementation, whose a(...) creates the capture session for a session config.
package androidx.camera.camera2.internal.compat;

import androidx.camera.core.impl.SessionConfig;

public final class d_2 {

    public final b_2 a;

    public d_2(b_2 impl) {
        this.a = impl;
    }

    /** The device implementation. */
    public interface b_2 {
        void a(SessionConfig config) throws CameraAccessExceptionCompat;
    }
}
