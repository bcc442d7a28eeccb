// Stand-in for the Chartboost SDK's internal exception logger (not served here) that
// ad/bridge/PrefsStringSaver reports a failed save to: a line in Android's log under the tag.
package app.callbacks3;

import android.util.Log;

public final class ExceptionLogger {
    public static void log(String message, Throwable error, String tag) {
        Log.e(tag, message + error, error);
    }
}
