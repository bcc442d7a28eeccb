// Stand-in for camera-camera2's MaxPreviewSize workaround (androidx.camera.camera2.internal.compat.workaround, not served
// here) under the name workaround.PreviewSizeOverride: holds the device's extra-cropping quirk (quirk.SizeQuirk) from the
// device's quirk list, or null when the device has none.
package workaround;

import quirk.ServiceLocator;
import quirk.SizeQuirk;

public class PreviewSizeOverride {
    public final SizeQuirk quirk = ServiceLocator.get(SizeQuirk.class);
}
