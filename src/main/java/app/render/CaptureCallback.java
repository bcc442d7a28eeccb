/*
 * Capture callback base; all three handlers are no-ops unless overridden.
 */
package app.render;

public abstract class CaptureCallback {
    public void onCancelled() {}

    public void onCompleted(CaptureMetadata metadata) {}

    public void onFailed(androidx.camera.core.impl.CameraCaptureFailure error) {}
}
