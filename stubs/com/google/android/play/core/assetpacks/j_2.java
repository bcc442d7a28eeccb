/*
 * Stand-in for an asset-pack status helper of Play Core (com.google.android.play:asset-delivery, not
 * served here) under its minified name j_2. b(stored, incoming) tells whether an incoming asset-pack
 * status is stale for a pack already at the stored status: the terminal states (4 completed, 5 failed,
 * 6 canceled) accept no other status (a canceled pack may still be reported failed), and a pack past
 * downloading (3 transferring) does not go back to 1 pending, 2 downloading, 7 waiting for Wi-Fi or
 * 8 not installed, nor one downloading back to pending or not installed.
 */
package com.google.android.play.core.assetpacks;

public final class j_2 {
    private j_2() {
    }

    public static boolean b(int stored, int incoming) {
        switch (stored) {
            case 4:
                return incoming != 4;
            case 5:
                return incoming != 5;
            case 6:
                return incoming != 6 && incoming != 5;
            case 3:
                return incoming == 1 || incoming == 2 || incoming == 7 || incoming == 8;
            case 2:
                return incoming == 1 || incoming == 8;
            default:
                return false;
        }
    }
}
