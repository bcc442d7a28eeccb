package app.cctv.listeners

import app.util6.invisible
import app.util6.visible
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity

/**
 * Makes room for the in-stream AdMob native ad: the ad panel is shown over the player, the player
 * chrome is hidden and a playing sticky video is paused (and marked for resuming).
 */
class ResumeAdPlaybackAction(private val activity: CctvPlayerActivity) : () -> Unit {
    override fun invoke() {
        activity.adPlayer = true
        with(activity.binding) {
            coorToolbar.invisible()
            if (activity.hasAdsBanner) relAds.invisible() else adviewCctvPlayer.invisible()
            lnRecorder.invisible()
            btnStarted.invisible()
            nativeAdInstream.visible()
        }
        if (activity.player?.isPlaying == true) {
            activity.stickyPaused = true
            activity.player?.pause()
        }
    }
}
