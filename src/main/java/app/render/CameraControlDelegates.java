/*
 * Static pass-throughs that return the camera details and the CameraControl held by a given camera
 * object, each by calling one accessor on it.
 */
package app.render;

import androidx.camera.core.CameraControl;

import app.camera.CameraDetails;

public final class CameraControlDelegates {
    public static CameraDetails getCameraDetails(androidx.camera.core.impl.l_2 camera) {
        return camera.l();
    }

    public static CameraControl getCameraControl(androidx.camera.core.impl.l_2 camera) {
        return camera.d();
    }
}
