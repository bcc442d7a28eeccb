// Stand-in for the AdColony SDK's video view (not served here) under its minified name h_2: a texture view in a
// container (H) playing through M, with its frame (k, l, m, n), its scale c, the overlay view K shown when B is
// set, the prepared flag y, the ended flag u and the seek message P awaiting its reply.
package com.adcolony.sdk;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.TextureView;
import android.view.View;

public class h_2 extends TextureView implements MediaPlayer.OnSeekCompleteListener {

    public int k, l, m, n;
    public float c;
    public boolean B, y, u;
    public View K;
    public m_2 H;
    public z_2 P;
    public MediaPlayer M;
    private final int viewId;

    public h_2(Context context, int viewId, m_2 container) {
        super(context);
        this.viewId = viewId;
        this.H = container;
    }

    /** Whether a message is meant for view: its id, container id and ad session are the view's. */
    public static boolean a(h_2 view, z_2 message) {
        x_2 data = message.b;
        return l_2.q(data, "id") == view.viewId && l_2.q(data, "container_id") == view.H.l
                && data.q("ad_session_id").equals(view.H.n);
    }

    /** Plays the video once it is prepared. */
    public void c() {
        if (y && M != null && !M.isPlaying()) {
            M.start();
        }
    }

    /** Pauses the video. */
    public void d() {
        if (y && M != null && M.isPlaying()) {
            M.pause();
        }
    }

    /** Replies to the seek message once the seek is done. */
    @Override
    public void onSeekComplete(MediaPlayer player) {
        if (P != null) {
            x_2 reply = new x_2();
            l_2.n(reply, "success", true);
            P.a(reply).c();
            P = null;
        }
    }
}
