/*
 * Fires VAST tracking pixels for a playing ad, using DelayedPixelDispatcher's timedPixels list and
 * its sendPixel and fireEvent methods. onPosition records the position, builds the event value
 * once, then under the instance lock sends and removes pixels from the head of the list while
 * their delay has been reached; onEvent fires an event's pixels under the same lock. Both attach
 * headers from getRequestHeaders.
 */
package tracking;

import android.content.Context;

import com.smartadserver.android.library.coresdkdisplay.util.f_2;
import com.smartadserver.android.library.coresdkdisplay.vast.k_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import util.core.StringBuilderFactory;

import config.ConfigurationManager;
import config.SdkInfo;

import pixel.DelayedPixelDispatcher;
import pixel.PixelTracker;

import support.AppInfo;

public class VastTracker extends DelayedPixelDispatcher {

    public final boolean skipEnabled;
    public long position = 0L;

    public VastTracker(PixelTracker dispatcher, boolean skipEnabled) {
        super(dispatcher, new HashMap<>());
        this.skipEnabled = skipEnabled;
    }

    public Map<String, String> getRequestHeaders() {
        Context ctx = f_2.a;
        // When f_2.a is null no package name is read and null is passed on.
        String packageName = ctx != null ? AppInfo.getInstance(ctx).packageName : null;
        SdkInfo info = SdkInfo.getInstance();
        Objects.requireNonNull(info);
        return k_2.a(packageName, "Smartadserver", "7.23.0", ConfigurationManager.getInstance().getHeaderValue());
    }

    public final Map<String, String> buildEventValues() {
        Map<String, String> data = new HashMap<>();
        // Position is divided by 1000, so 2500 becomes "2.5"; when skipEnabled is set the value is
        // always "-1".
        String valueStr = skipEnabled ? "-1" : StringBuilderFactory.create("").append((float)position / 1000.0F).toString();
        data.put("num1={[eventValue]}", valueStr);
        return data;
    }

    public void onPosition(long position) {
        this.position = position;

        Map<String, String> values = buildEventValues();
        synchronized (this) {
            if (timedPixels.size() > 0) {
                // Fire every pending pixel whose delay has been reached
                while (timedPixels.size() > 0 && position >= timedPixels.get(0).getDelay()) {
                    sendPixel(timedPixels.get(0), values, getRequestHeaders());
                    timedPixels.remove(timedPixels.get(0));
                }
            }
        }
    }

    public void onEvent(com.smartadserver.android.library.coresdkdisplay.util.c_2 event) {
        Map<String, String> values = buildEventValues();
        synchronized (this) {
            fireEvent(event.c, values, getRequestHeaders());
        }
    }
}
