// Stand-in for an internal class of the AdColony SDK (not served here) under its minified name k_2: holds the
// activity context the SDK was set up with (a, never set here since the SDK is not configured) and the controller.
package com.adcolony.sdk;

import android.content.Context;

public final class k_2 {

    public static Context a;

    private static b0_2 controller;

    /** The SDK's controller, made on first use. */
    public static synchronized b0_2 e() {
        if (controller == null) {
            controller = new b0_2();
        }
        return controller;
    }
}
