/*
 * Callback that loads with a context, parameters and device info.
 */
package app.settings;

import android.content.Context;

import java.util.Map;

public interface AdRequestCallback {
	void load(Context context, Map<String, String> params, DeviceInfo deviceInfo);
}
