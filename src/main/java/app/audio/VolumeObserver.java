/*
 * Watches a content URI for changes and, when the changed setting is the speaker or headphone
 * music volume, applies the current music stream volume to an attached video player. The host
 * given to the constructor is cast to a VideoViewHolder, whose view supplies the audio manager,
 * the presenter and the media player. A volume above zero sets the player to full level and a
 * volume of zero silences it. In each case the view's muted flag and the presenter's mute setting
 * are also set.
 */
package app.audio;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import ad.cards.VideoAdPresenter;
import app.video.VideoViewHolder;
import logging.Logger2;

public class VolumeObserver extends ContentObserver {
    public PlayerHost host;

    public VolumeObserver(Handler handler, PlayerHost host) {
        super(handler);
        this.host = host;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Delegates to the two-argument form with a null URI, which fails the URI check below, so
        // this variant only logs.
        this.onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        Logger2.debug("Audio Change called " + selfChange + " URI : " + uri);
        // Only the speaker and headphone music volume keys count, matched case-insensitively on
        // the URI's last path segment. A null URI, no host or any other setting is ignored.
        if (host != null && uri != null && ("volume_music_speaker".equalsIgnoreCase(uri.getLastPathSegment()) || "volume_music_headphone".equalsIgnoreCase(uri.getLastPathSegment()))) {
            PlayerHost vh = host;
            // The host must be a VideoViewHolder. This cast sits outside the try block, so any
            // other host type throws out of onChange.
            VideoViewHolder holder = (VideoViewHolder) vh;
            try {
                // Skipped once the presenter has a close request or when the view has no audio
                // manager. Failures inside, such as null fields, are logged instead of thrown.
                if (!holder.view.videoPresenter.closeRequested && holder.view.audioManager != null) {
                    // Reads the current music stream volume and stores it on the view before
                    // branching on it.
                    holder.view.savedVolume = holder.view.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    Logger2.info("Audio Current value " + holder.view.savedVolume);

                    // Example: a volume of 5 takes this branch and sets both channels to 1, full
                    // level, while a volume of 0 takes the next branch.
                    if (holder.view.savedVolume > 0) {
                        Logger2.debug("UnMute The Player");
                        MediaPlayer player = holder.view.videoPresenter.mediaPlayer;
                        // The media player may not exist yet, so the volume call is guarded, and
                        // the flags below are still set.
                        if (player != null) {
                            player.setVolume(1, 1);
                        }
                        holder.view.muted = true;
                        ((VideoAdPresenter) holder.view.presenter).setMuted(true);
                    } else if (holder.view.savedVolume == 0) {
                        Logger2.debug("Mute The Player");
                        MediaPlayer player = holder.view.videoPresenter.mediaPlayer;
                        if (player != null) {
                            player.setVolume(0, 0);
                        }
                        holder.view.muted = false;
                        ((VideoAdPresenter) holder.view.presenter).setMuted(false);
                    }
                }
            } catch (Exception e) {
                Logger2.error("Setting observer failed", e);
            }
        }
    }

    /**
     * Marker type with no members. onChange only works when the implementation is a
     * VideoViewHolder.
     */
    public interface PlayerHost {

    }
}
