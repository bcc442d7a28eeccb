// Stand-in for CameraX camera2's CameraAccessExceptionCompat (androidx.camera:camera-camera2, not on this build's class path).
package androidx.camera.camera2.internal.compat;

public class CameraAccessExceptionCompat extends Exception {

    public CameraAccessExceptionCompat(String message) {
        super(message);
    }
}
