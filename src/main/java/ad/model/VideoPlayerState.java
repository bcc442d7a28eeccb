package ad.model;

/**
 * Playback state the video presenter keeps for its player.
 */
public enum VideoPlayerState {
    VIDEO_PLAYER_NONE,
    VIDEO_PLAYER_PLAY,
    VIDEO_PLAYER_PAUSE
}
