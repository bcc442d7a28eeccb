package cctvexoplayer;

import id.co.cyvaren.presentation.cctvplayer.exoplayer.CctvExoPlayerActivity;

/**
 * Injects the CctvExoPlayerActivity activity; called once, when it first attaches.
 */
public interface Cctv4Injector {
    void injectCctvExoPlayerActivity(CctvExoPlayerActivity cctvExoPlayerActivity);
}
