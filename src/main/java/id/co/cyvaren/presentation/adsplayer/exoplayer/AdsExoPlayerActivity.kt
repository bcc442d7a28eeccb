package id.co.cyvaren.presentation.adsplayer.exoplayer

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.activity.viewModels

import app.ads.click.AdClickListener
import app.ads.click.RewardedAdCallback
import app.ads.click.SkipAdCountDownTimer
import countdown.PausableCountDownTimer
import app.util6.loadImage
import logging.Logger2
import app.mapper.UserMapper
import app.util6.gone
import app.util6.visible

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd

import dagger.hilt.android.AndroidEntryPoint

import id.co.obtedex.model.response.cctv.CctvData
import id.co.cyvaren.BaseApplication
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivityAdsExoplayerBinding
import id.co.cyvaren.presentation.adsplayer.AdsPlayerViewModel
import id.co.cyvaren.presentation.adsplayer.model.AdsDataParcel
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity

/**
 * Activity for playing, displaying, and managing advertisements, including video, image, and rewarded ad flows.
 */
@AndroidEntryPoint
class AdsExoPlayerActivity :
    Hilt_AdsExoPlayerActivity<AdsPlayerViewModel, ActivityAdsExoplayerBinding>(ActivityAdsExoplayerBinding::inflate) {

    override val viewModel: AdsPlayerViewModel by viewModels()

    var cctvData: CctvData? = null

    var remainingMillis = 0L
    var adsFinished = false

    var exoPlayer: ExoPlayer? = null
    var rewardedAd: RewardedAd? = null
    var adsData: AdsDataParcel? = null

    override fun onPreInit() {
        cctvData = intent.getParcelableExtra("CCTV_PARCEL")
        adsData = intent.getParcelableExtra("KEY_ADS_DATA")
    }

    /**
     * Initializes views, loads animations, sets up the rewarded ad, and configures ads playback (video, image, or fallback).
     */
    override fun initViews() {
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink)

        // Keeps an ad that is already held instead of asking the application for another one.
        if (rewardedAd == null) {
            rewardedAd = (application as BaseApplication).loadRewardedAd()
        }

        adsData?.let {
            when {
                it.assetType.equals("video", ignoreCase = true) -> {
                    // A missing value counts as 0, so the video becomes skippable almost at once
                    // (2 ms).
                    val skippableAfter = adsData?.skippableAfter ?: 0L

                    // Zero or more means skippable after that many seconds. -1 or less means not
                    // skippable, so skipAfterMillis is -1 and the skip area stays hidden.
                    if (skippableAfter > -1) {
                        lockOrientation(it.isLandscape)
                        hideAdsLoading()
                        binding.exoAdsPlayer.visible()

                        Logger2.debug("REWARDED_TAG : onAdDismissedFullScreenContent")
                        playVideo(
                            videoUrl = it.assetUrl,
                            skipAfterMillis = skippableAfter * 1000L,
                            destinationUrl = it.url,
                            forceToUrl = it.forceToUrl,
                            adsId = it.id
                        )
                    } else {
                        lockOrientation(it.isLandscape)
                        hideAdsLoading()
                        binding.exoAdsPlayer.visible()

                        Logger2.debug("ADS_VIDEO : linkUrl = ${it.assetUrl}")
                        playVideo(
                            videoUrl = it.assetUrl,
                            skipAfterMillis = -1L,
                            destinationUrl = it.url,
                            forceToUrl = it.forceToUrl,
                            adsId = it.id
                        )
                    }
                }

                it.assetType.equals("image", ignoreCase = true) -> {
                    val skipDelay = it.skippableAfter

                    lockOrientation(it.isLandscape)
                    hidePlayerAndProgress()
                    binding.imgAds.visible()

                    binding.imgAds.loadImage(
                        it.assetUrl,
                        R.drawable.img_default_ads
                    )

                    // A delay of 5 seconds gives 5 * 1000 + 2 = 5002 ms on the skip countdown.
                    remainingMillis = skipDelay.toLong() * 1000 + 2

                    startCountdown()
                }

                else -> {
                    hideAdsLoading()
                    hidePlayerAndProgress()
                    adsFinished = true
                    finishAdsFlow()
                }
            }
        } ?: run {
            // NO ADS FROM INTENT -> DIRECT TO REWARDED
            hideAdsLoading()
            hidePlayerAndProgress()

            // Set before the rewarded ad is shown so that releasePlayerAndFinish moves on to the
            // CCTV screen instead of staying here.
            adsFinished = true

            rewardedAd?.let { rewarded ->
                rewarded.c(RewardedAdCallback(this))
                rewardedAd?.show(
                    this,
                    OnUserEarnedRewardListener { }
                )
            } ?: run {
                Logger2.debug("REWARDED_TAG : Rewarded null")
                finishAdsFlow()
            }
        }
    }

    override fun observeData() {
        // Touches the view model so it is created with the screen
        viewModel
    }

    override fun setupListeners() {
        // relAds is the skip area. startCountdown makes it visible, and tapping it releases the
        // player.
        binding.relAds.setClickAction {
            releasePlayerAndFinish()
        }
    }

    /* ---------- SKIP COUNTDOWN ---------- */

    /**
     * Starts the skip countdown timer if the ad playback is not completed.
     */
    fun startCountdown() {
        // Once isCompleted is set, no new skip countdown starts.
        if (isCompleted) {
            return
        }
        // The countdown runs for whatever remainingMillis holds when this is called, so it must be
        // set first.
        val totalDuration = remainingMillis
        binding.relAds.visible()

        adsTimer = SkipAdCountDownTimer(totalDuration, this).also {
            it.start()
        }
    }

    /* ---------- Helper ---------- */

    fun finishAdsFlow() {
        // Only the first call reloads the rewarded ad and leaves. Later calls do nothing.
        if (shouldFallback) {
            shouldFallback = false
            (application as BaseApplication).loadRewardedAd()
            releasePlayerAndFinish()
        }
    }

    /**
     * Hides loading indicators related to ads, such as progress bar and thumbnail.
     */
    fun hideAdsLoading() {
        binding.progressBar.gone()
        binding.imgAds.gone()
    }

    /**
     * Hides both the player view and the loading progress bar.
     */
    fun hidePlayerAndProgress() {
        binding.exoAdsPlayer.gone()
        binding.progressBar.gone()
    }

    /**
     * Plays an ad video in the configured player, sets up playback listeners, and handles click actions when the video surface is tapped.
     */
    fun playVideo(
        videoUrl: String?,
        skipAfterMillis: Long,
        destinationUrl: String,
        forceToUrl: Boolean,
        adsId: Int
    ) {
        // autoPlay is cleared after the first load, so later playVideo calls on the same view
        // model do not report the ad again.
        if (viewModel.autoPlay) {
            viewModel.adsSource.postAdImpression(viewModel.compositeDisposable, adsId, UserMapper.toProfile(viewModel.adsRepository.getUser()))
            viewModel.autoPlay = false
        }

        val player = ExoPlayer
            .Builder(this)
            .build()

        binding.exoAdsPlayer.player = player

        // A null URL turns into the text "null" here rather than throwing.
        val mediaItem = MediaItem.fromUri(videoUrl.toString())

        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    binding.progressBar.gone()

                    if (skipAfterMillis > -1) {
                        // Only the first change into playing starts the countdown from the full
                        // delay. Example: 5000 ms gives 5002 ms.
                        if (adsTimer == null) {
                            remainingMillis = skipAfterMillis + 2
                            startCountdown()
                        }
                    } else {
                        binding.relAds.gone()
                    }
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                // Reaching the end is what marks the ad as watched. Only after that does
                // releasePlayerAndFinish move on to the CCTV screen.
                if (state == Player.STATE_ENDED) {
                    adsFinished = true
                    releasePlayerAndFinish()
                }
            }

            // An error ends the ad, so the activity moves on to the CCTV screen.
            override fun onPlayerError(error: PlaybackException) {
                binding.progressBar.gone()
                adsFinished = true
                showToastWithDefaults(
                    getString(R.string.message_unable_to_play_ads)
                )
                releasePlayerAndFinish()
            }
        }

        player.addListener(listener)
        player.setMediaItem(mediaItem)
        player.playWhenReady = playWhenReady
        // Starts the first media item from position 0.
        player.seekTo(DEFAULT_INDEX, 0)
        player.prepare()

        player.playWhenReady = true

        exoPlayer = player

        binding.exoAdsPlayer.videoSurfaceView?.setOnClickListener(
            AdClickListener(
                forceToUrl,
                this,
                destinationUrl,
                adsId
            )
        )
    }

    var playWhenReady = true

    /**
     * Locks the device orientation to landscape if locking is enabled.
     */
    fun lockOrientation(isLocked: Boolean) {
        if (isLocked) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * Timer for handling the skip ad countdown logic with pause/resume support.
     */
    var adsTimer: PausableCountDownTimer? = null

    /**
     * Releases the player, stops ads playback, and navigates back to the CCTV player screen if ads have finished.
     */
    fun releasePlayerAndFinish() {
        binding.exoAdsPlayer.player?.stop()
        binding.exoAdsPlayer.player?.release()

        // Without adsFinished the player is still released, but the activity stays open.
        if (adsFinished) {
            finish()
            // The ads screen is finished before the CCTV screen starts, so Back does not return to
            // the ad.
            val cctvIntent =
                Intent(this, CctvPlayerActivity::class.java)
                    .putExtra("CCTV_PARCEL", cctvData)
            startActivity(cctvIntent)
        } else {
            Logger2.log("BELUM FINISH PLAY")
        }
    }

    /**
     * Called when the activity is paused, pausing ad timers and player playback to ensure resources are managed correctly.
     */
    override fun onPause() {
        super.onPause()
        adsTimer?.let {
            synchronized(it) {
                synchronized(it) {
                    it.paused = true
                }
            }
        }

        binding.exoAdsPlayer.player?.pause()
    }

    override fun onDestroy() {
        // The player is released when the screen is destroyed, and exoPlayer is cleared.
        exoPlayer?.release()
        exoPlayer = null
        super.onDestroy()
    }

    /**
     * Called when the activity is resumed, resuming ad timers and navigating to the CCTV player if ads playback has completed.
     */
    override fun onResume() {
        super.onResume()
        adsTimer?.let {
            synchronized(it) {
                synchronized(it) {
                    it.paused = false
                }
                // Restarts the timer's tick loop
                val handler = it.handler
                handler.sendMessage(handler.obtainMessage(1))
            }
        }

        exoPlayer?.play()

        // isCompleted takes the user straight to the CCTV screen on return, whatever state the ad
        // was in.
        if (isCompleted) {
            finish()
            val cctvIntent =
                Intent(this, CctvPlayerActivity::class.java)
                    .putExtra("CCTV_PARCEL", cctvData)
            startActivity(cctvIntent)
        }
    }

    var blinkAnimation: Animation? = null

    var shouldFallback = true
    var isCompleted = false

    companion object {
        const val DEFAULT_INDEX = 0

        fun getBindingOf(activity: AdsExoPlayerActivity) = activity.binding
    }
}
