// Stand-in for camera-camera2's FocusMeteringControl (androidx.camera.camera2.internal, not served here) as the
// R8-merged code names it (app.callbacks3.FragmentHomeV2Binding): the completer of its pending AF-mode future, which a
// capture-result listener completes and clears.
package app.callbacks3;

import futures.FutureAdapter;

public class FragmentHomeV2Binding {
    public FutureAdapter.Completer<Void> afModeCompleter;
}
