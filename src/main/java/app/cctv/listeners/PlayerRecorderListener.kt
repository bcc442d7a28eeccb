package app.cctv.listeners

import com.hbisoft.hbrecorder.HBRecorderListener
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity

/**
 * Screen recorder events of the CCTV player: a started recording switches to the recording
 * controls, a finished one is made visible to media apps and the normal layout comes back, and a
 * failed one only restores the normal layout.
 */
class PlayerRecorderListener(private val activity: CctvPlayerActivity) : HBRecorderListener {
    override fun HBRecorderOnStart() {
        activity.showRecordingControls()
    }

    override fun HBRecorderOnComplete() {
        activity.scanRecordedFile()
        activity.resetRecorderView()
    }

    override fun HBRecorderOnError(errorCode: Int, reason: String?) {
        activity.resetRecorderView()
    }

    override fun HBRecorderOnPause() {
    }

    override fun HBRecorderOnResume() {
    }
}
