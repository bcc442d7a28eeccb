/*
 * Passes full-screen ad events on to the hosting player activity. A click, a dismissal or a
 * failure to show each ends the ads flow, and dismissal and failure first clear the activity's
 * rewardedAd.
 */
package app.ads.click

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import id.co.cyvaren.presentation.adsplayer.exoplayer.AdsExoPlayerActivity
import timber.log.Timber

class RewardedAdCallback(private val activity: AdsExoPlayerActivity): FullScreenContentCallback() {
	/**
	 * A click ends the flow but leaves rewardedAd set.
	 */
	override fun onAdClicked() {
		super.onAdClicked()
		activity.finishAdsFlow()
	}
	
	override fun onAdDismissedFullScreenContent() {
		Timber.d("REWARDED_TAG : onAdDismissedFullScreenContent")
		activity.rewardedAd = null
		activity.finishAdsFlow()
	}
	
	override fun onAdFailedToShowFullScreenContent(p0: AdError) {
		Timber.d("REWARDED_TAG : onAdFailedToShowFullScreenContent")
		activity.rewardedAd = null
		activity.finishAdsFlow()
	}
	
	override fun onAdShowedFullScreenContent() {
		Timber.d("REWARDED_TAG : onAdShowedFullScreenContent")
	}
}
