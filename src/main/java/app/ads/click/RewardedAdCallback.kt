package app.ads.click

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import id.co.cyvaren.presentation.adsplayer.exoplayer.AdsExoPlayerActivity
import u70.a_2

/**
 * Click, dismissal and failure to show all end the ads flow; a successful show only logs.
 */
class RewardedAdCallback(private val activity: AdsExoPlayerActivity): FullScreenContentCallback() {
	override fun onAdClicked() {
		super.onAdClicked()
		activity.finishAdsFlow()
	}
	
	override fun onAdDismissedFullScreenContent() {
		a_2.b.a("REWARDED_TAG : onAdDismissedFullScreenContent")
		// Dropped because a rewarded ad that has been dismissed is not shown again.
		activity.rewardedAd = null
		activity.finishAdsFlow()
	}
	
	override fun onAdFailedToShowFullScreenContent(p0: AdError) {
		a_2.b.a("REWARDED_TAG : onAdFailedToShowFullScreenContent")
		activity.rewardedAd = null
		activity.finishAdsFlow()
	}
	
	override fun onAdShowedFullScreenContent() {
		a_2.b.a("REWARDED_TAG : onAdShowedFullScreenContent")
	}
}
