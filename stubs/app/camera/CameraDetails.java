// Stand-in for camera-core's CameraInfo as the R8-merged code names it (app.camera.CameraDetails; no file of the tree
// holds that copy): the information a camera object hands out. Its callers only pass it on or extend it, so it
// declares nothing.
package app.camera;

public interface CameraDetails {
}
