// Stand-in for an internal class of the AdColony SDK (not served here) under its minified name z_2: a message
// (type a, data b) between the SDK's native side and an ad module. The SDK's module runtime is not part of this
// build, so sending (c) only logs the message.
package com.adcolony.sdk;

import android.util.Log;

public class z_2 {

    public String a;
    public x_2 b;
    private final int moduleId;

    public z_2(String type, int moduleId, x_2 data) {
        this.a = type;
        this.moduleId = moduleId;
        this.b = data;
    }

    /** The reply to this message, carrying info, to the same module. */
    public z_2 a(x_2 info) {
        return new z_2(a, moduleId, info);
    }

    /** Sends the message; no module runs here to receive it, so it is logged. */
    public void c() {
        Log.d("AdColony", "message " + a + " for module " + moduleId + " not delivered (SDK not in this build): " + b);
    }
}
