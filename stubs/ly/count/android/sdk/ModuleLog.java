/*
 * Stand-in for the Countly Android SDK's ModuleLog (ly.count.android:sdk) under its minified
 * members: e() whether logging is on, a(message) debug, b(message, error) error. Logging is off
 * unless enabled.
 */
package ly.count.android.sdk;

import android.util.Log;

public class ModuleLog {

    private static final String TAG = "Countly";

    private boolean enabled;

    ModuleLog() {
    }

    /** logEnabled(). */
    public boolean e() {
        return enabled;
    }

    /** d(message). */
    public void a(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    /** e(message, error). */
    public void b(String message, Throwable error) {
        if (enabled) {
            Log.e(TAG, message, error);
        }
    }
}
