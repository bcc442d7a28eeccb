/*
 * Maps the current UI mode of a statically assigned UiModeManager to one of three device
 * categories.
 */
package ad.bridge;

import android.app.UiModeManager;

public final class DeviceTypeDetector {
    public static UiModeManager uiModeManager;

    // Mode type 1 is a normal device, 4 is a television
    public static com.chartboost.sdk.impl.w1_2 getDeviceType() {
        UiModeManager manager = uiModeManager;
        // If uiModeManager was never assigned, 0 is used and the result is OTHER, so it must be
        // set before calls can return MOBILE or CTV.
        int currentModeType = manager != null ? manager.getCurrentModeType() : 0;
        return currentModeType != 1 ? currentModeType != 4 ? com.chartboost.sdk.impl.w1_2.OTHER : com.chartboost.sdk.impl.w1_2.CTV : com.chartboost.sdk.impl.w1_2.MOBILE;
    }
}
