// Stand-in for a device quirk (camera-camera2's preview-size quirk, not served here) that app/camera/PreviewSizeConfig looks up.
// Its callers only look it up (and keep it), reading none of its members, so it holds nothing.
package quirk;

import androidx.camera.core.impl.Quirk;

public class PreviewSizeQuirk implements Quirk {
}
