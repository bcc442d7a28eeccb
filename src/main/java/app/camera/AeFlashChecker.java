/*
 * Reports whether any repeating capture request asks auto-exposure to fire the flash. It returns
 * false at once unless an AeFlashQuirk was registered and the caller says a flash unit exists.
 */
package app.camera;

import android.hardware.camera2.CaptureRequest;

import quirk.AeFlashQuirk;
import quirk.ServiceLocator;

import java.util.Iterator;
import java.util.List;

public class AeFlashChecker {
    /**
     * Looked up once per instance, so a quirk registered later does not change this checker.
     */
    public final boolean aeFlashSupported = (AeFlashQuirk) ServiceLocator.get(AeFlashQuirk.class) != null;
    
    public boolean hasFlashAeMode(List<CaptureRequest> repeatingRequests, boolean hasFlashUnit) {
        if (aeFlashSupported && hasFlashUnit) {
            Iterator<CaptureRequest> it = repeatingRequests.iterator();
            while (it.hasNext()) {
                CaptureRequest captureRequest = (CaptureRequest) it.next();
                int intValue = captureRequest.get(CaptureRequest.CONTROL_AE_MODE).intValue();
                // Values 2 and 3 are CONTROL_AE_MODE_ON_AUTO_FLASH and
                // CONTROL_AE_MODE_ON_ALWAYS_FLASH, and the first request with either ends the scan
                // with true.
                if (intValue == 3 || intValue == 2) {
                    return true;
                }
            }
        }
        return false;
    }
}
