// Stand-in for camera-camera2's ExtraCroppingQuirk (androidx.camera.camera2.internal.compat.quirk, not served here) under
// the name quirk.SizeQuirk: the verified size for a surface type on the device models it knows. It is only ever had
// from the device's quirk list (quirk.ServiceLocator), which knows no models here, so no size is known.
package quirk;

import android.util.Size;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.SurfaceConfig;

public class SizeQuirk implements Quirk {
    public Size getSize(SurfaceConfig.ConfigType type) {
        return null;
    }
}
