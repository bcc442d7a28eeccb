/*
 * Wraps a call to CaptureOptionsController.updateCompleter in a Runnable so it can run later, for
 * example on an executor.
 */
package app.camera.capture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompletionRunnable implements Runnable {
    public final int type;
    public final CaptureOptionsController controller;
    public final CallbackToFutureAdapter.Completer<Void> completer;

    public CompletionRunnable(CaptureOptionsController controller, CallbackToFutureAdapter.Completer<Void> completer, int i) {
        // The third constructor argument is stored as type and picks the switch branch in run.
        this.type = i;
        this.controller = controller;
        this.completer = completer;
    }

    @Override
    public final void run() {
        // both variants hand the completer to the controller
        switch (type) {
            case 0:
                controller.updateCompleter(completer);
                return;
            default:
                controller.updateCompleter(completer);
                return;
        }
    }
}
