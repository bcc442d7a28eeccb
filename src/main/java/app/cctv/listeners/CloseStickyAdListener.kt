package app.cctv.listeners

import android.view.View
import app.util6.invisible
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity

/** The sticky video's close icon: the sticky frame is hidden and its player paused. */
class CloseStickyAdListener(private val activity: CctvPlayerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding.stickyFrame.invisible()
        activity.binding.ivCloseSticky.invisible()
        activity.stickyPaused = false
        activity.player?.pause()
    }
}
