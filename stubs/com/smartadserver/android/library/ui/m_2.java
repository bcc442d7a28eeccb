// Stand-in for an internal class of the Smart AdServer SDK (not served here) under its minified name m_2,
// the video player's control bar, as ads/player/controls calls it: j, l and u are its views, q the height
// under which it goes compact, A whether the sound is off. a(...) and b(...) reach the SDK's own layout
// and player listeners, which are not part of this build.
package com.smartadserver.android.library.ui;

import android.view.View;

public class m_2 {
    public View j;
    public View l;
    public View u;
    public int q;
    public boolean A;

    public void setMuted(boolean muted) {
        A = muted;
    }

    /** The SDK is not part of this build: there is no SDK layout to switch. */
    public static void a(m_2 player, boolean compact) {
    }

    /** The SDK is not part of this build: no SDK listener takes the action. */
    public static void b(m_2 player, int action) {
    }
}
