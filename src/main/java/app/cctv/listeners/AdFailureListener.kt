package app.cctv.listeners

import app.util6.invisible
import app.util6.visible
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity

/**
 * Closes the in-stream AdMob native ad (on the close icon, or when it fails to load): the panel is
 * hidden, the player chrome and a paused sticky come back, and the next native ad is scheduled one
 * delay step later.
 */
class AdFailureListener(private val activity: CctvPlayerActivity) : () -> Unit {
    override fun invoke() {
        activity.adPlayer = false
        with(activity.binding) {
            nativeAdInstream.invisible()
            coorToolbar.visible()
            if (activity.hasAdsBanner) relAds.visible() else adviewCctvPlayer.visible()
            lnRecorder.visible()
            btnStarted.visible()
        }
        if (activity.stickyPaused) {
            activity.stickyPaused = false
            activity.player?.play()
        }
        activity.recordingDelay++
        activity.startNativeAdsCountdown()
    }
}
