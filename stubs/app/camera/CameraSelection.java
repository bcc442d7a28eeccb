// Stand-in for camera-core's CameraSelector as the R8-merged code names it (app.camera.CameraSelection; no file of the
// tree holds that copy): the camera selector a use-case config carries. Its callers only read it from a config and
// hand it on, so it declares nothing.
package app.camera;

public final class CameraSelection {
}
