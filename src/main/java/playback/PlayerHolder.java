package playback;

import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

/**
 * Hands the prepared player of a video ad to code outside the video view. The reference is weak,
 * so a released player is not kept alive.
 */
public class PlayerHolder {
    public WeakReference<MediaPlayer> playerRef;
    /**
     * Set once the player is prepared.
     */
    public boolean ready;
}
