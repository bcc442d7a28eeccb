/*
 * Counts down a skip-ads delay for the ad at position in adsList, ticking once per second. Each
 * tick shows the remaining whole seconds; on finish the label reads Skip Ads and blinks, and the
 * activity resumes after that ad.
 */
package app.cctv4

import android.annotation.SuppressLint
import android.view.animation.AnimationUtils
import data.model.AdsDataModel as AdsDataModel2
import id.co.cyvaren.R
import id.co.cyvaren.presentation.cctvplayer.exoplayer.CctvExoPlayerActivity
import countdown.PausableCountDownTimer as BaseCountDownTimer

class SkipAdsCountDownTimer(
        millisInFuture: Long, private val activity: CctvExoPlayerActivity,
        private val adsList: List<AdsDataModel2>, private val position: Int
    ) :
        BaseCountDownTimer(millisInFuture, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 4500 ms remaining shows "4 Skip Ads".
            val sec = millisUntilFinished / 1000
            CctvExoPlayerActivity.bindingFrom(activity).titleText.text = "$sec Skip Ads"
        }

        override fun onFinish() {
            CctvExoPlayerActivity.bindingFrom(activity).titleText.text = "Skip Ads"
            CctvExoPlayerActivity.bindingFrom(activity).titleText.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.blink))
            activity.resumeAfterAd(adsList, position)
        }
    }
