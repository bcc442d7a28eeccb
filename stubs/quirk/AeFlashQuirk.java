// Stand-in for a device quirk (camera-camera2's flash-AE quirk, not served here) whose presence app/camera/AeFlashChecker checks.
// Its callers only look it up (and keep it), reading none of its members, so it holds nothing.
package quirk;

import androidx.camera.core.impl.Quirk;

public class AeFlashQuirk implements Quirk {
}
