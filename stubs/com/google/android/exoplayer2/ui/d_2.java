// Stand-in for ExoPlayer's styled player control view as known by its minified name d_2 (its playback speed list e_2 and settings popup); the real members are private in exoplayer-ui.
package com.google.android.exoplayer2.ui;

import android.widget.PopupWindow;

public class d_2 {

    /** The settings popup that holds the speed list. */
    public final PopupWindow o0 = new PopupWindow();

    /** The playback speed last chosen. */
    public float playbackSpeed = 1.0F;

    /** Sets the playback speed of the controlled player. */
    public static void b(d_2 view, float speed) {
        view.playbackSpeed = speed;
    }

    /** The playback speed list of the settings popup. */
    public static class e_2 {
        public final d_2 this$0;
        /** Speeds in hundredths (150 is 1.5x). */
        public int[] b = new int[0];
        /** Index of the selected speed. */
        public int c;

        public e_2(d_2 outer) {
            this.this$0 = outer;
        }
    }
}
