/*
 * Helps with flash workarounds. withFlashOff rebuilds a session config with the same c field,
 * surfaces and b options and adds a FLASH_MODE of 0, which is off. hasTorchRequest looks for
 * repeating requests that ask for torch mode, but only when a FlashModeQuirk was registered at
 * construction and the caller says the torch is on.
 */
package app.camera;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.DeferrableSurface;

import camera2.CaptureOptions;
import quirk.FlashModeQuirk;
import quirk.ServiceLocator;

import java.util.Iterator;
import java.util.List;

public class FlashRequestHelper {

    public final boolean flashSupported;

    public FlashRequestHelper() {
        flashSupported = ServiceLocator.get(FlashModeQuirk.class) != null;
    }

    public androidx.camera.core.impl.o_2 withFlashOff(androidx.camera.core.impl.o_2 sessionConfig) {
        androidx.camera.core.impl.o_2.a_2 builder = new androidx.camera.core.impl.o_2.a_2();

        builder.c = sessionConfig.c;
        Iterator it = sessionConfig.a().iterator();
        while (it.hasNext()) {
            builder.a_6.add((DeferrableSurface) it.next());
        }
        // The copied options reach builder.d before the new FLASH_MODE option does.
        builder.d(sessionConfig.b);
        CaptureOptions.Builder options = new CaptureOptions.Builder();
        options.setCaptureRequestOption(CaptureRequest.FLASH_MODE, Integer.valueOf(0));
        builder.d(options.build());
        return builder.e();
    }

    public boolean hasTorchRequest(List<CaptureRequest> repeatingRequests, boolean isTorchOn) {
        if (flashSupported && isTorchOn) {
            Iterator<CaptureRequest> it = repeatingRequests.iterator();
            while (it.hasNext()) {
                Integer num = (Integer) it.next().get(CaptureRequest.FLASH_MODE);
                // FLASH_MODE 2 is FLASH_MODE_TORCH. The null check skips requests that never set a
                // flash mode, so they don't fail on unboxing.
                if (num != null && num.intValue() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

}
