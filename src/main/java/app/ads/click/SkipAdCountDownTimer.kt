/*
 * Counts down the skip delay in one-second ticks and shows "N Skip Ads" on the activity's skip
 * label, recording the milliseconds left in remainingMillis. When the count ends, it sets
 * adsFinished, shows the label as "Skip Ads" and starts the blink animation.
 */
package app.ads.click

import android.annotation.SuppressLint
import countdown.PausableCountDownTimer as BaseCountDownTimer
import app.util6.visible
import id.co.cyvaren.presentation.adsplayer.exoplayer.AdsExoPlayerActivity

class SkipAdCountDownTimer(
	millisInFuture: Long,
	private val activity: AdsExoPlayerActivity
) : BaseCountDownTimer(millisInFuture, 1000) {
	@SuppressLint("SetTextI18n")
	override fun onTick(millisUntilFinished: Long) {
		// Integer division rounds down, so a tick at 4999 ms shows 4.
		val timeRemainingInSec = millisUntilFinished / 1000
		// When isCompleted is set, a tick only counts if it is at or below the stored
		// remainingMillis, so the value never rises. For example, with 5000 stored, a tick at 6000
		// is ignored.
		if (activity.isCompleted) {
			if (millisUntilFinished <= activity.remainingMillis) {
				activity.remainingMillis = millisUntilFinished
				AdsExoPlayerActivity.getBindingOf(activity).tvAdsSkip.text = "$timeRemainingInSec Skip Ads"
			}
		} else {
			activity.remainingMillis = millisUntilFinished
			AdsExoPlayerActivity.getBindingOf(activity).tvAdsSkip.text = "$timeRemainingInSec Skip Ads"
		}
	}
	
	override fun onFinish() {
		activity.adsFinished = true
		val skipText = activity.binding.tvAdsSkip
		skipText.visible()
		AdsExoPlayerActivity.getBindingOf(activity).tvAdsSkip.text = "Skip Ads"
		AdsExoPlayerActivity.getBindingOf(activity).tvAdsSkip.startAnimation(activity.blinkAnimation)
	}
}
