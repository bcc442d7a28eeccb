/*
 * Adapts capture callbacks to a future resolver: a completed capture resolves it with the capture
 * metadata, a failed capture rejects it with a CameraControlException wrapping the failure, and a
 * cancelled capture is failed through FeedbackPresenter. If no resolver was given, every handler
 * returns without doing anything.
 */
package app.callbacks3;

import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraCaptureFailure;
import app.render.CaptureCallback;
import app.render.CaptureMetadata;
import futures.FutureBridge;

public class CameraCallbackAdapter extends CaptureCallback {
    public final FutureBridge.Resolver callback;

    /**
     * The resolver may be null, so each handler checks it before use.
     */
    public CameraCallbackAdapter(FragmentHomeV2Binding binding, FutureBridge.Resolver listener) {
        this.callback = listener;
    }

    @Override
    public void onCancelled() {
        // A capture cancelled because the camera closed is reported to the resolver as a failure.
        if (callback != null) {
            FeedbackPresenter.failWith("Camera is closed", callback);
        }
    }

    @Override
    public void onCompleted(CaptureMetadata metadata) {
        if (callback != null) {
            callback.resolve(metadata);
        }
    }

    @Override
    public void onFailed(CameraCaptureFailure exception) {
        if (callback != null) {
            // The failure is wrapped rather than passed on directly, so the resolver always
            // receives a CameraControlException.
            callback.reject(new CameraControlInternal.CameraControlException(exception));
        }
    }
}
