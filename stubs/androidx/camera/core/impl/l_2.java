// Stand-in for camera-core's CameraInternal under its minified name l_2 (the shrunk app's copy, whose member names
// are minified, so the served CameraInternal can't take its place): l() gives the camera's details and d() its control.
package androidx.camera.core.impl;

import androidx.camera.core.CameraControl;

import app.camera.CameraDetails;

public interface l_2 {
    CameraDetails l();

    CameraControl d();
}
