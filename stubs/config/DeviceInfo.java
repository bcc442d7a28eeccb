// Stand-in for the Smart AdServer SDK's device helper (not served here), renamed config.DeviceInfo: the
// screen orientation as ads/player/controls/ScrollPositionListener compares it, 1 portrait and 0 otherwise.
package config;

import android.content.Context;
import android.content.res.Configuration;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 0;
    }
}
