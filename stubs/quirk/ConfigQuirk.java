// Stand-in for a device quirk (camera-camera2's config quirk, not served here) that app/camera/ServiceHolder looks up.
// Its callers only look it up (and keep it), reading none of its members, so it holds nothing.
package quirk;

import androidx.camera.core.impl.Quirk;

public class ConfigQuirk implements Quirk {
}
