// Stand-in for the IronSource SDK's download handler (not served here) that the tree names
// ads.controller.BackgroundHandler: a Handler on the looper it is given, which ads/controller/ScriptCall
// builds on the SDK's background thread and keeps.
package ads.controller;

import android.os.Handler;
import android.os.Looper;

public class BackgroundHandler extends Handler {
    public BackgroundHandler(Looper looper) {
        super(looper);
    }
}
