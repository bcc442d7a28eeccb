package app.cctv.listeners

import android.os.CountDownTimer
import android.view.animation.AnimationUtils
import data.model.AdsDataModel as AdsDataModel2
import id.co.cyvaren.R
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity

/**
 * Counts down the seconds before an in-stream ad may be skipped, shown as "N Skip Ads". When it
 * runs out the label blinks and the skip button starts to work.
 */
class SkipAdCountDownTimer(
    millisInFuture: Long,
    private val activity: CctvPlayerActivity,
    private val list: List<AdsDataModel2>,
    private val index: Int
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        val sec = millisUntilFinished / 1000
        activity.binding.titleText.text = "$sec Skip Ads"
    }

    override fun onFinish() {
        val binding = activity.binding
        binding.titleText.text = "Skip Ads"
        binding.titleText.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.blink))
        binding.consSkipAds.setOnClickListener(ShowInStreamAdAction(activity, binding, list, index))
    }
}
