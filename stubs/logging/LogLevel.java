// Stand-in for the IronSource SDK's log channels (not served here), as app/ads' AdLoadFailedTask
// and BannerLoadFailedTask use them: info writes the message to the Android log under the
// channel's name.
package logging;

import android.util.Log;

public enum LogLevel {
    CALLBACK;

    public void info(String message) {
        Log.i(name(), message);
    }
}
