// Stand-in for the Chartboost SDK's internal error logger (not served here) that ad/bridge's play,
// pause and close video commands report a failed command to: a line in Android's log under the tag.
package app.callbacks3;

import android.util.Log;

public final class LogUtil {
    public static void logError(String message, Throwable error, String tag) {
        Log.e(tag, message + error, error);
    }
}
