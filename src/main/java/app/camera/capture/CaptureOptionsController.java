/*
 * Tracks the completer of the latest capture-option request together with the builder for Camera2
 * capture options. getCaptureOptions tags the built options with the completer's hash code, and
 * updateCompleter swaps in a new completer and fails the old one. The CaptureResultListener
 * completes the current completer when a result with a matching tag arrives.
 */
package app.camera.capture;

import java.util.concurrent.Executor;

import app.camera.control.CameraController;
import app.camera.control.CompleterErrors;
import app.camera.options.CaptureConfigOptions;
import app.camera.tasks.RequestUpdateTask;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureOptionsController {
    /**
     * Only the latest request is tracked; the result listener clears this field when it matches a
     * result.
     */
    public CallbackToFutureAdapter.Completer<Void> completer;
    public boolean active = false;
    /**
     * Stays true when updateCompleter runs while active is false, meaning no request update has
     * been scheduled for the new completer.
     */
    public boolean pending = false;
    public final Object lock = new Object();
    public CaptureConfigOptions.Builder optionsBuilder = new CaptureConfigOptions.Builder();

    public final CameraController.ResultCallback listener = new CaptureResultListener(this);

    public final CameraController camera;
    public final Executor executor;

    public CaptureOptionsController(final CameraController cameraControlInternal, final Executor executor) {
        this.camera = cameraControlInternal;
        this.executor = executor;
    }

    public CaptureConfigOptions getCaptureOptions() {
        synchronized (lock) {
            CallbackToFutureAdapter.Completer<Void> completer = this.completer;
            if (completer != null) {
                // tag the request so its result can be matched to the completer
                optionsBuilder.mutableConfig.insertOption(CaptureConfigOptions.TAG_OPTION,
                        androidx.camera.core.impl.Config.OptionPriority.OPTIONAL,
                        Integer.valueOf(completer.hashCode()));
            }
            return this.optionsBuilder.build();
        }
    }

    public final void updateCompleter(final CallbackToFutureAdapter.Completer<Void> completer) {
        pending = true;
        CallbackToFutureAdapter.Completer<Void> oldCompleter = this.completer;
        this.completer = completer;

        if (active) {
            CameraController camera = this.camera;
            // The update task runs on the camera's own executor, not on the executor passed to
            // this controller.
            camera.executor.execute(new RequestUpdateTask(camera));
            pending = false;
        }
        if (oldCompleter != null) {
            // The replaced request fails even if its options were already applied, so only the
            // newest completer can succeed.
            CompleterErrors.fail("Camera2CameraControl was updated with new options.", oldCompleter);
        }
    }
}
