// Stand-in for CameraX camera2's CaptureSession (camera-camera2, not on this build's class path): the state that opening a session sets.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.List;

public class CaptureSession {

    public final Object lock = new Object();

    /** The surfaces the open session uses; each holds one use count while set here. */
    public List<DeferrableSurface> surfaces = new ArrayList<>();

    /** Completed when the session is open; set once per session. */
    public CallbackToFutureAdapter.Completer<Void> openCaptureSessionCompleter;

    /** Gives back the use counts of the surfaces held and forgets them. */
    public void releaseSurfaces() {
        DeferrableSurfaces.decrementAll(surfaces);
        surfaces = new ArrayList<>();
    }
}
