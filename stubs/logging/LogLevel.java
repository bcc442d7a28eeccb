// Stand-in for the IronSource SDK's log channels (not served here), as app/ads' AdLoadFailedTask
// and BannerLoadFailedTask use them: info writes the message to the Android log under the
// channel's name.
package logging;

import android.util.Log;

public enum LogLevel {
    CALLBACK,
    INTERNAL;

    public void info(String message) {
        Log.i(name(), message);
    }

    // As app/waterfall/ReadyQueue logs through the INTERNAL channel.
    public void log(String message) {
        Log.d(name(), message);
    }
}
