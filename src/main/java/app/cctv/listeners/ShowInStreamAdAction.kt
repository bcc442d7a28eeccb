package app.cctv.listeners

import android.view.View
import app.util6.invisible
import app.util6.visible
import data.model.AdsDataModel as AdsDataModel2
import id.co.cyvaren.databinding.ActivityCctvPlayerBinding
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity

/**
 * Skips the in-stream ad at index: the ad overlay is closed and its player released, the player
 * chrome comes back, a paused sticky resumes, and the next featured ad (if any) is started, just as
 * when the ad plays to its end.
 */
class ShowInStreamAdAction(
    private val activity: CctvPlayerActivity,
    private val binding: ActivityCctvPlayerBinding,
    private val list: List<AdsDataModel2>,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.stickyPaused) {
            activity.player?.play()
        }
        with(binding) {
            consSkipAds.invisible()
            adInStream.invisible()
            parentAdInStream.invisible()
            adInStream.player?.stop()
            adInStream.player?.release()
            coorToolbar.visible()
            if (activity.hasAdsBanner) relAds.visible() else adviewCctvPlayer.visible()
            lnRecorder.visible()
            btnStarted.visible()
        }
        if (index + 1 < list.size) {
            activity.startInStreamAd(list, index + 1)
        }
        if (activity.backgroundSticky) activity.showAdMobSticky()
    }
}
