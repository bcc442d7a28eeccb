/*
 * Wraps a video view so it can act as the volume observer's player host.
 */
package app.video;

import app.audio.VolumeObserver;

public class VideoViewHolder implements VolumeObserver.PlayerHost {

    public final TellalinVideoView view;

    public VideoViewHolder(TellalinVideoView view) {
        this.view = view;
    }

}
