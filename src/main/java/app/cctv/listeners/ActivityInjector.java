/*
 * Declares one hook that receives a CctvPlayerActivity to inject into.
 */
package app.cctv.listeners;

import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity;

public interface ActivityInjector {
    void injectActivity(CctvPlayerActivity cctvPlayerActivity);
}
