/*
 * Handles full-screen interstitial events for the CCTV player activity, pausing the stream while
 * the ad shows and playing it again after dismissal. resumeMainPlayer is shared state, set only
 * when the player was actually playing, so dismissal restarts playback only if the ad paused it.
 */
package app.cctv4

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import id.co.cyvaren.presentation.cctvplayer.exoplayer.CctvExoPlayerActivity

class FullScreenAdCallback(private val activity: CctvExoPlayerActivity) :
        FullScreenContentCallback() {
        override fun onAdClicked() {
        }

        override fun onAdDismissedFullScreenContent() {
            // The shown ad is cleared before a new load starts, with ShowInterstitialAction passed
            // as that load's callback.
            activity.mInterstitialAd = null
            activity.loadInterstitialAd(
                ShowInterstitialAction(activity)
            )
            if (activity.resumeMainPlayer) {
                activity.resumeMainPlayer = false
                activity.exoPlayer?.play()
            }
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            activity.mInterstitialAd = null
        }

        override fun onAdImpression() {
        }

        override fun onAdShowedFullScreenContent() {
            if (activity.exoPlayer?.isPlaying == true) {
                activity.resumeMainPlayer = true
                activity.exoPlayer?.pause()
            }
        }
    }
