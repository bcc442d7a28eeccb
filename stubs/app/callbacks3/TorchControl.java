// Stand-in for camera-camera2's TorchControl (androidx.camera.camera2.internal, not served here) under the name
// app.callbacks3.TorchControl: the torch state asked for and the completer of the pending torch future, which a
// capture-result listener completes once a result shows that state.
package app.callbacks3;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class TorchControl {
    public CallbackToFutureAdapter.Completer<Void> torchCompleter;
    public boolean targetTorchState;
}
