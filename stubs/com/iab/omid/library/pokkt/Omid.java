// Stand-in for com.iab.omid.library.pokkt.Omid, the entry point of the IAB Open Measurement SDK
// (partner build, not served here). It only remembers that activate was called; it measures nothing.
package com.iab.omid.library.pokkt;

import android.content.Context;

public final class Omid {

    /**
     * Version number of this stand-in. Not final, so reading it loads the class
     * (app/cylalix/OmSessionManager.isOmAvailable relies on that).
     */
    public static int a = 1;

    private static boolean active;

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }

    public static boolean isActive() {
        return active;
    }
}
