// Stand-in for camera-core's TakePictureCallback (androidx.camera.core.imagecapture, package-private there, so not
// reachable from here) under the name camera.capture.CaptureCallback: the callback a capture bundle carries.
// Its callers only hold it or implement it, so it declares nothing.
package camera.capture;

public interface CaptureCallback {
}
