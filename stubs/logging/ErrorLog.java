// Stand-in for the Chartboost SDK's internal error logger (not served here) that ad/bridge's
// buffer-end and completed video commands report a failed bridge call to: a line in Android's log
// under the tag.
package logging;

import android.util.Log;

public final class ErrorLog {
    public static void log(String message, Throwable error, String tag) {
        Log.e(tag, message + error, error);
    }
}
