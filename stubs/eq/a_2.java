// Stand-in for the Smart AdServer core SDK's logger (not served here) under its minified name eq.a_2, as
// support/LocationProvider and LocationFetchListener use it: a() is the shared logger, c(tag, message)
// logs at debug level, b(message, level) at the given level (a_3).
package eq;

import android.util.Log;

public class a_2 {

    public enum a_3 {
        WARNING
    }

    private static a_2 instance;

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void c(String tag, String message) {
        Log.d(tag, message);
    }

    public void b(String message, a_3 level) {
        if (level == a_3.WARNING) {
            Log.w("SCSLog", message);
        } else {
            Log.i("SCSLog", message);
        }
    }
}
