// Stand-in for the Chartboost SDK's internal error logger (not served here) that ad/bridge's debug
// message and VAST tracking commands report a malformed web-view message to: a line in Android's
// log under the tag.
package app.callbacks3;

import android.util.Log;

public final class ErrorLogger {
    public static void log(String message, Throwable error, String tag) {
        Log.e(tag, message + error, error);
    }
}
