package app.cctv.listeners

import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity
import timer.CountDownController

/**
 * Delay before the in-stream ad plays: the ad player is built with playWhenReady set but is only
 * prepared, and so starts, when this countdown finishes.
 */
class PlayerCountDownTimer(millisInFuture: Long, private val activity: CctvPlayerActivity) :
    CountDownController(millisInFuture, 1000L) {
    override fun onTimerFinished() {
        activity.exposer?.prepare()
    }
}
