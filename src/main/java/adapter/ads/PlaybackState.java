/*
 * Mutable holder for a playback snapshot. The constructor sets the scalar fields and references.
 * The items list starts empty and currentItem starts null, and callers fill both later.
 */
package adapter.ads;

import common.MediaSettings;
import media.MediaTiming;

import java.util.ArrayList;

public final class PlaybackState
{
    public int position;
    public boolean isPlaying;
    public int duration;
    public MediaTiming timing;
    public int volume;
    public MediaSettings mediaSettings;
    public int width;
    public boolean isMuted;
    public long timestamp;
    public boolean isReady;
    public boolean isComplete;
    /**
     * Created per instance and never replaced by the constructor, so appending is safe without a
     * null check.
     */
    public ArrayList<TextBuilder> items = new ArrayList<>();
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public TextBuilder currentItem;

    // The fourth argument is accepted but not stored.
    public PlaybackState(int position, boolean isPlaying, int duration, int reserved, int volume, MediaTiming timing, MediaSettings mediaSettings, int width, boolean isMuted, long timestamp, boolean isReady, boolean isComplete)
    {
        this.position = position;
        this.isPlaying = isPlaying;
        this.duration = duration;
        this.timing = timing;
        this.volume = volume;
        this.mediaSettings = mediaSettings;
        this.width = width;
        this.isMuted = isMuted;
        this.timestamp = timestamp;
        this.isReady = isReady;
        this.isComplete = isComplete;
    }
}
