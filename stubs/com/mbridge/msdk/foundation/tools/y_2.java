// Stand-in for the Mintegral SDK's internal logger (not served here) that app/logging/ErrorLogger
// and logging/ExceptionLogger write to: both go to Android's log under the caller's tag.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class y_2 {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void a(String tag, String message) {
        Log.e(tag, message);
    }
}
