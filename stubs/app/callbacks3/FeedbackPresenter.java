// Stand-in for the step of camera-camera2's Camera2CameraControlImpl (not served here) that fails a capture's future,
// as the R8-merged code names it (app.callbacks3.FeedbackPresenter): failWith ends the resolver's future with CameraX's
// OperationCanceledException carrying the message.
package app.callbacks3;

import androidx.camera.core.CameraControl;

import futures.FutureBridge;

public final class FeedbackPresenter {
    private FeedbackPresenter() {
    }

    public static void failWith(String message, FutureBridge.Resolver resolver) {
        resolver.reject(new CameraControl.OperationCanceledException(message));
    }
}
