// Stand-in for camera-camera2's DeviceQuirks (androidx.camera.camera2.internal.compat.quirk, not served here) under the
// name quirk.ServiceLocator: get(type) gives the device quirk of that type from the device's quirk list, or null.
// The real list is filled from known device models; none are known here, so the list starts empty.
package quirk;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;

public final class ServiceLocator {

    private static final Quirks QUIRKS = new Quirks(new ArrayList<>());

    private ServiceLocator() {
    }

    public static <T extends Quirk> T get(Class<T> type) {
        return QUIRKS.get(type);
    }
}
