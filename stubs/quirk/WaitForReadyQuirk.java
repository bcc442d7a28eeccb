// Stand-in for a device quirk (camera-camera2's wait-for-ready quirk, not served here) whose presence app/camera/ReadyGate checks.
// Its callers only look it up (and keep it), reading none of its members, so it holds nothing.
package quirk;

import androidx.camera.core.impl.Quirk;

public class WaitForReadyQuirk implements Quirk {
}
