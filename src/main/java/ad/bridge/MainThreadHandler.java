/*
 * Creates one shared instance when the class loads, passing it a Handler bound to the main Looper.
 */
package ad.bridge;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    public static MainThreadHandler instance = new MainThreadHandler(new Handler(Looper.getMainLooper()));

    public MainThreadHandler(Handler handler) {
    }
}
