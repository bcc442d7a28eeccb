/*
 * CaptureCallback subclass overriding all three handlers; calling any of them throws
 * NullPointerException instead of doing nothing.
 */
package app.render;

public final class StubCallback extends CaptureCallback {

    @Override
    public void onCancelled() {
        throw null;
    }

    @Override
    public void onCompleted(CaptureMetadata metadata) {
        throw null;
    }

    @Override
    public void onFailed(androidx.camera.core.impl.CameraCaptureFailure error) {
        throw null;
    }
}
