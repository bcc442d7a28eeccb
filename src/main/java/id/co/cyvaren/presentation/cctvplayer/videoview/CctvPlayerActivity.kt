/*
 * Plays a CCTV stream in a VideoView, layers several kinds of ads over it, and lets premium users
 * screen-record the view. onPreInit reads the CctvData parcel and starts the stream. It also
 * starts a premium check and builds the HBRecorder. observeData then reacts to view-model states:
 * premium users get the recorder with FLAG_SECURE cleared, and other users trigger ad fetches
 * whose results start chained sticky and in-stream ExoPlayer ads, or AdMob fallbacks. Shared flags
 * (isRecording, isPause, stickyPaused, backgroundSticky, hasAdsBanner) decide which views show;
 * entering recording hides ads and pauses players and countdowns, and leaving it restores them.
 * Lifecycle callbacks pause and resume the players and recorder, and stop recording on back press
 * or finish.
 */
package id.co.cyvaren.presentation.cctvplayer.videoview

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.MediaController

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.hbisoft.hbrecorder.HBRecorder
import com.hbisoft.hbrecorder.ScreenRecordService

import dagger.hilt.android.AndroidEntryPoint

import id.co.obtedex.model.request.cctv.RequestCctv
import id.co.obtedex.model.response.cctv.CctvData
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityCctvPlayerBinding
import id.co.cyvaren.databinding.DialogWithTwoOptionBinding
import id.co.cyvaren.presentation.cctvplayer.CctvPlayerViewModel
import id.co.cyvaren.utils.CountdownTimer as RecordingTimer

import app.cctv.listeners.ShowInStreamAdAction
import app.rx.applySchedulers
import extensions.showToast
import capture.screen.ScreenCaptureContract
import app.util6.gone
import app.util6.invisible
import extensions.observe
import app.util6.visible
import app.dispatch3.DispatchRunnable
import app.dispatch3.MediaInfoListener
import app.cctv.listeners.AdErrorLogger
import app.cctv.listeners.AdFailureListener
import app.cctv.listeners.CctvAdCallback
import app.callbacks3.DeferredAction
import app.cctv.listeners.CctvCleanupRunnable
import app.cctv.listeners.CloseStickyAdListener
import app.cctv4.DismissDialogAction
import app.cctv.listeners.EmptyAction
import callbacks.ListenerDispatcher
import app.cctv.listeners.NoOpAction
import app.cctv.listeners.OpenPromoAction
import app.cctv.listeners.PlayerCountDownTimer
import app.cctv.listeners.PlayerPreparedListener
import app.cctv.listeners.PlayerRecorderListener
import listeners.PremiumAction
import app.cctv.listeners.ResumeAdPlaybackAction
import app.cctv.listeners.SkipAdCountDownTimer
import logging.AppLogger as Logger
import data.model.AdsDataModel as AdsDataModel2
import cyvaren.video.player.MediaErrorListener
import dialog.SubscriptionPrompt
import timer.CountDownController
import app.common.AppUtils

@AndroidEntryPoint
class CctvPlayerActivity :
    Hilt_CctvPlayerActivity<CctvPlayerViewModel, ActivityCctvPlayerBinding>(ActivityCctvPlayerBinding::inflate) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned from the IsPremium view state. Until it arrives it stays false, so setFlagSecure
     * keeps blocking capture and the start button opens the subscription prompt instead of
     * recording.
     */
    var isPremium = false
    /**
     * True when the ads response had no sticky list. Whenever ads are restored (end of an
     * in-stream ad, end of recording), the AdMob sticky is then loaded instead of resuming the
     * ExoPlayer sticky player.
     */
    var backgroundSticky = false
    /**
     * Built once by showRecordingDialog and reused afterwards; onResume and onStop dismiss it if
     * it is showing.
     */
    var alertDialog: AlertDialog? = null
    private var contentResolver: ContentResolver? = null
    var contentValues: ContentValues? = null
    var recordingUri: Uri? = null
    /**
     * True from pauseRecorder until resumeRecorder or stopRecorder. resumeRecorder uses it to
     * choose between resuming the recorder service and starting a fresh recording.
     */
    var isPause = false
    var recordingTimer: RecordingTimer? = null
    /**
     * Sticky ad player, replaced by every startStickyAd call. Recording, in-stream ads and onPause
     * all pause whichever instance is current.
     */
    var player: ExoPlayer? = null
    /**
     * Marks that this code paused the sticky player, so it can be resumed later; it is set in
     * several places, and onResume clears it when resuming.
     */
    var stickyPaused = false
    var skipAdTimer: SkipAdCountDownTimer? = null
    /**
     * Set by onPause only when the in-stream player was actually playing, so onResume restarts it
     * and leaves a finished or stopped ad alone.
     */
    var videoPlayer = false
    /**
     * In-stream ad player, bound to binding.adInStream by startInStreamAd.
     */
    var exposer: ExoPlayer? = null
    /**
     * Countdown for the current in-stream ad. It is stopped while recording and in onStop, and
     * restarted when recording controls hide and in onResume.
     */
    var timer: CountDownController? = null
    /**
     * Set true as soon as an in-stream ad changes its playing state. While it is true, further
     * adsBanners emissions are ignored.
     */
    var adPlayer = false
    var nativeAd: NativeAd? = null
    var inStreamNativeAd: NativeAd? = null
    /**
     * Selects the native-ad countdown length in startNativeAdsCountdown: 0 gives 60 s, 1 gives 180
     * s, anything else gives 300 s.
     */
    var recordingDelay = 0
    /**
     * Native-ad countdown; when it finishes it calls loadNativeAds. It follows the same stop/start
     * rules as timer.
     */
    var countDownTimer2: CountDownController? = null
    var cctvData: CctvData? = null
    var url: String? = null
    var carAlias: String? = null
    var cctvCode: String? = null
    private var mediaController: MediaController? = null
    /**
     * From CctvData.isEnabled. When false, onPreInit shows the error frame and never starts the
     * stream.
     */
    var enabled = false
    var adId = 0
    var recorder: HBRecorder? = null
    /**
     * True only while recording controls are shown; pausing sets it false, with isPause carrying
     * the paused state instead.
     */
    var isRecording = false
    /**
     * Distinguishes a pause made by onPause from one made by the user. Only the former is resumed
     * automatically in onResume.
     */
    private var pausedByLifecycle = false
    /**
     * Set by onBackPressed so that onStop stops the recorder even when the recording is only
     * paused and isRecording is false.
     */
    var confirmBackPressed = false
    private val vm: CctvPlayerViewModel by viewModels()
    /**
     * Chooses the ad slot that is hidden and shown together with the toolbar: relAds (promo
     * banner) when true, the AdMob adview when false.
     */
    var hasAdsBanner = true
    /**
     * Used only below Android Q, to request WRITE_EXTERNAL_STORAGE before recording; the result
     * goes to ListenerDispatcher.
     */
    val pickPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ListenerDispatcher(this) as ActivityResultCallback<Boolean>
    )
    /**
     * Launched by startScreenRecording with the MediaProjectionManager; the result goes to
     * CctvAdCallback.
     */
    val screenCapture = registerForActivityResult(
        ScreenCaptureContract(),
        CctvAdCallback(this, 2)
    )
    /**
     * Counts down 10 s in 1 s ticks. On finish it opens the dialog that offers to reload the
     * stream or leave the screen.
     */
    @JvmField
    val bufferingTimer = object : CountDownTimer(10000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            Logger.d("wkwkwk buffering timer : $millisUntilFinished")
        }

        override fun onFinish() {
            showRecordingDialog()
            Logger.d("wkwkwk onFinish")
        }
    }
    /**
     * Filled only while empty, so a repeated adsBanners emission cannot restart a sticky chain
     * that is already running. It is cleared when the last sticky ad ends.
     */
    val stickyBannerList: MutableList<AdsDataModel2> = ArrayList()
    /**
     * Each AdMob sticky load posts handlerCleanup here with a 5000 ms delay; onStop removes any
     * pending post.
     */
    val cleanupHandler = Handler(Looper.getMainLooper())
    val handlerCleanup: Runnable = CctvCleanupRunnable(this, 1)

    /**
     * The !! throws if recorder is null, so this may only run after onPreInit. The single entry
     * ScreenRecordService.B is handed to MediaScannerConnection, and the scan callback ignores its
     * result.
     */
    fun scanRecordedFile() {
        recorder!!
        MediaScannerConnection.scanFile(
            this,
            arrayOf(ScreenRecordService.B),
            null
        ) { _, _ -> }
    }

    /**
     * Returns the screen to its non-recording state after a recording ends. It restores the
     * toolbar and the ad slot, shows only the start button, resets the counter to 00:00 in white,
     * re-applies FLAG_SECURE for non-premium users, restores the sticky ad and restarts both
     * countdowns.
     */
    fun resetRecorderView() = with(binding) {
        isRecording = false
        coorToolbar.visible()
        if (hasAdsBanner) relAds.visible() else adviewCctvPlayer.visible()
        btnStop.invisible()
        btnPause.invisible()
        btnStarted.visible()
        recordingTimer?.pause()
        recordingTimer?.start(1, null)
        // Dropping the reference makes the next showRecordingControls create a new timer instead
        // of resuming this one.
        recordingTimer = null
        tvCounterTimer.text = String.format("%02d:%02d", 0, 0)
        tvCounterTimer.setTextColor(ContextCompat.getColor(this@CctvPlayerActivity, R.color.white))
        setFlagSecure()
        // An AdMob fallback takes priority. Otherwise the sticky player resumes only if this code
        // had paused it, so a sticky chain that already ended stays hidden.
        if (backgroundSticky) {
            showAdMobSticky()
        } else if (stickyPaused) {
            stickyFrame.visible()
            player?.play()
        }
        timer?.start()
        countDownTimer2?.start()
    }

    override fun onPreInit() {
        setFlagSecure()
        // If the extra is missing, cctvData is null, so url, carAlias and cctvCode become null and
        // enabled becomes false, which takes the error-frame branch below.
        cctvData = intent.getParcelableExtra<CctvData>("CCTV_PARCEL")
        url = cctvData?.hls
        carAlias = cctvData?.address
        cctvCode = cctvData?.cityName
        enabled = cctvData?.isEnabled ?: false
        setupToolbar(
            binding.toolbar,
            String.format("%s, %s", carAlias, cctvCode),
            homeEnabled = true,
            showBack = false
        )
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        if (enabled) {
            initPlayer(url)
        } else {
            with(binding) {
                vidCctvPlayer.invisible()
                coorToolbar.invisible()
                progressBar.invisible()
                flCctvError.visible()
            }
        }
        // Premium status is requested at start-up; observeData handles the IsPremium state.
        vm.adsRepository.api.checkPremium("").applySchedulers().subscribe(ListenerDispatcher(vm))

        val adView = binding.adviewCctvPlayer
        adView.adListener = object : AdListener() {}

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // Created once here. The start, pause and stop paths all use safe calls on it, so they do
        // nothing if it were null.
        recorder =
            HBRecorder(
                this,
                PlayerRecorderListener(this)
            )
    }


    override fun observeData() {
        observe(vm.viewState) { state ->
            when (state) {
                is CctvPlayerViewModel.ViewState.ShowAdsBanner -> {
                    // Shows the promo image, unless a recording has hidden the ad slot. An empty
                    // thumbnail URL hides the banner and switches the slot to AdMob through
                    // hideAdsBanner; the click action is attached either way.
                    val ad = state.promotionAdsBanners
                    with(binding) {
                        hasAdsBanner = true
                        if (!isRecording) relAds.visible()
                        imgAds.visible()
                        adId = ad.id
                        if (ad.thumbnailUrl.isNullOrEmpty()) {
                            relAds.invisible()
                            imgAds.invisible()
                            imgAdsClose.invisible()
                            hideAdsBanner()
                        } else {
                            Glide.with(this@CctvPlayerActivity).load(ad.thumbnailUrl).into(imgAds)
                        }
                        setClickAction(imgAds, OpenPromoAction(ad, this@CctvPlayerActivity))
                    }
                }

                is CctvPlayerViewModel.ViewState.HideAdsBanner -> {
                    with(binding) {
                        relAds.invisible()
                        imgAds.invisible()
                        imgAdsClose.invisible()

                        hideAdsBanner()
                    }
                }

                is CctvPlayerViewModel.ViewState.IsPremium -> {
                    // Non-premium users trigger both ad requests keyed by the Android ID. Premium
                    // users get the recorder bar, no ads, and screen capture allowed.
                    if (!state.isPremium) {
                        vm.fetchGardeVo(AppUtils.getAndroidId(this@CctvPlayerActivity))
                        vm.loadGardeVo(AppUtils.getAndroidId(this@CctvPlayerActivity))
                    } else {
                        binding.lnRecorder.visible()
                        binding.imgAds.invisible()
                        binding.imgAdsClose.invisible()
                        binding.adviewCctvPlayer.invisible()
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                    // Assigned after the branch, so setFlagSecure calls made later see the new
                    // value.
                    isPremium = state.isPremium
                }

                CctvPlayerViewModel.ViewState.Dismissed,
                CctvPlayerViewModel.ViewState.Loading -> {
                }

                is CctvPlayerViewModel.ViewState.OnGetDetailCctvFailed -> {
                    showToast("Gagal memuat ulang video")
                }

                is CctvPlayerViewModel.ViewState.ShowGardeVo -> {
                    // Replaces every stream field with the refreshed data and restarts playback on
                    // the new hls URL. initPlayer reuses the existing MediaController.
                    cctvData = state.cctvData
                    url = cctvData?.hls
                    carAlias = cctvData?.address
                    cctvCode = cctvData?.cityName
                    enabled = cctvData?.isEnabled ?: false

                    initPlayer(url)
                }

                CctvPlayerViewModel.ViewState.Idle -> {
                }
            }
        }
        // Emissions are dropped while recording, once an in-stream ad has played, or when the
        // value is null.
        observe(vm.adsBanners) { ads ->
            if (!isRecording && !adPlayer && ads != null) {
                val sticky = ads.ads
                if (!sticky.isNullOrEmpty()) {
                    // Only the first non-empty sticky list starts a chain. It begins at index 0
                    // with the ExoPlayer container shown and the AdMob container hidden.
                    if (stickyBannerList.isEmpty()) {
                        stickyBannerList.addAll(sticky)
                        with(binding) {
                            consAdsSticky.visible()
                            consAdMobSticky.invisible()
                        }
                        startStickyAd(list = sticky, index = 0)
                        backgroundSticky = false
                    }
                } else {
                    // With no sticky ads, the AdMob native sticky is used, and the flag makes
                    // later ad restores reload it.
                    backgroundSticky = true
                    showAdMobSticky()
                }

                val featuredAds = ads.featuredAds
                // A featured-ads list starts the in-stream chain; otherwise the native-ad
                // countdown runs instead.
                if (!featuredAds.isNullOrEmpty()) {
                    startInStreamAd(featuredAds, index = 0)
                } else {
                    startNativeAdsCountdown()
                }
                binding.lnRecorder.visible()
            }
        }
        // Reads vm.isPremium once, when observers are registered. The overlay that opens the login
        // dialog shows for non-premium users.
        if (vm.isPremium) {
            binding.vmWallRecorder.invisible()
        } else {
            binding.vmWallRecorder.visible()
        }
    }

    /**
     * Wires the promo close button, the start/pause/stop recording buttons and the overlay dialog;
     * the start button goes through the premium check.
     */
    override fun initViews() {
        with(binding) {
            setClickAction(imgAdsClose) { relAds.invisible() }
            setClickAction(btnStarted) {
                validationPremium()
            }
            setClickAction(btnPause) { pauseRecorder() }
            setClickAction(btnStop) { stopRecorder() }
            setClickAction(vmWallRecorder) { showAlertDialog() }
        }
    }

    /**
     * Plays list[index] in a new ExoPlayer bound to adInStream and chains to the next index when
     * playback ends. The visible duration given to PlayerCountDownTimer depends on index: 0 gives
     * 60000 ms, 1 gives 180000 ms, later ads 300000 ms. An index out of range throws inside the
     * try, so it is only printed.
     */
    fun startInStreamAd(list: List<AdsDataModel2>, index: Int) {
        val inStreamVisibleDuration: Long = when (index) {
            0 -> 60000L
            1 -> 180000L
            else -> 300000L
        }
        try {
            val exoPlayer = ExoPlayer.Builder(this@CctvPlayerActivity).build()
            exoPlayer.setMediaItem(MediaItem.fromUri(list[index].assetUrl))
            exoPlayer.addListener(object : Player.Listener {
                // Runs on both start and stop of playback, so the toolbar, ad slot and recorder
                // controls hide on any change. Only the isPlaying branch starts the skip logic.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    adPlayer = true
                    with(binding) {
                        coorToolbar.invisible()
                        if (hasAdsBanner) relAds.invisible() else adviewCctvPlayer.invisible()
                        lnRecorder.invisible()
                        btnStarted.invisible()
                    }
                    if (isPlaying) {
                        // The stream's sticky ad is paused for the in-stream ad and flagged so it
                        // resumes when the ad ends.
                        if (player?.isPlaying == true) {
                            stickyPaused = true
                            player?.pause()
                        }
                        vm.reportAdsClick(
                            list[index].id,
                            AppUtils.getAndroidId(this@CctvPlayerActivity)
                        )
                        binding.adInStream.visible()
                        binding.parentAdInStream.visible()
                        // skippableAfter is in seconds, and any value above -1, including 0,
                        // starts the skip timer; for example, 5 becomes 5000 ms. Lower values
                        // leave the skip container hidden and only attach ShowInStreamAdAction to
                        // it.
                        if (list[index].skippableAfter > -1L) {
                            val skippableAfter = list[index].skippableAfter * 1000
                            binding.consSkipAds.visible()
                            skipAdTimer = SkipAdCountDownTimer(
                                skippableAfter,
                                this@CctvPlayerActivity,
                                list,
                                index
                            )
                            skipAdTimer?.start()
                        } else {
                            val adBinding = binding
                            adBinding.consSkipAds.setOnClickListener(
                                ShowInStreamAdAction(
                                    this@CctvPlayerActivity,
                                    adBinding,
                                    list,
                                    index
                                )
                            )
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    error.printStackTrace()
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Teardown happens only at STATE_ENDED; buffering and ready states pass
                    // through.
                    val isBufferingEnded = playbackState == Player.STATE_ENDED

                    if (isBufferingEnded) {
                        if (stickyPaused) {
                            player?.play()
                        }
                        with(binding) {
                            consSkipAds.invisible()
                            adInStream.invisible()
                            parentAdInStream.invisible()
                            // adInStream.player is the exposer set below, so this releases the
                            // finished ad's player.
                            adInStream.player?.stop()
                            adInStream.player?.release()
                            coorToolbar.visible()
                            if (hasAdsBanner) relAds.visible() else adviewCctvPlayer.visible()
                            lnRecorder.visible()
                            btnStarted.visible()
                        }

                        // Recursion runs through the list one ad at a time; after the last ad
                        // nothing more is scheduled.
                        if (index + 1 < list.size) {
                            startInStreamAd(list, index + 1)
                        }

                        if (backgroundSticky) showAdMobSticky()
                    }
                }
            })
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
            // A new countdown is created for every ad and replaces the field, with
            // inStreamVisibleDuration as its length.
            timer = PlayerCountDownTimer(inStreamVisibleDuration, this@CctvPlayerActivity)
            timer?.start()
            exposer = exoPlayer
            binding.adInStream.player = exposer
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    // Blocks screenshots and screen capture for users without premium.
    fun setFlagSecure() {
        if (!isPremium) window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * Plays list[index] in a new ExoPlayer on stickyPlayer and chains through the list like
     * startInStreamAd. It has no per-ad timers; a close button is wired each time playback starts.
     */
    fun startStickyAd(list: List<AdsDataModel2>, index: Int) {
        try {
            val exoPlayer = ExoPlayer.Builder(this@CctvPlayerActivity).build()
            exoPlayer.setMediaItem(MediaItem.fromUri(list[index].assetUrl))
            exoPlayer.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        vm.reportAdsClick(
                            list[index].id,
                            AppUtils.getAndroidId(this@CctvPlayerActivity)
                        )
                        binding.stickyFrame.visible()
                        val stickyBinding = binding
                        // The delay always uses the first entry's skippableAfter, in seconds, for
                        // every ad in the chain; for example, 3 posts DispatchRunnable after 3000
                        // ms.
                        Handler(Looper.getMainLooper()).postDelayed(
                            DispatchRunnable(
                                stickyBinding
                            ),
                            list[0].skippableAfter * 1000
                        )
                        stickyBinding.ivCloseSticky.setOnClickListener(
                            CloseStickyAdListener(this@CctvPlayerActivity)
                        )
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    val isBufferingEnded = playbackState == Player.STATE_ENDED

                    // When one sticky ad ends, its player is released and the next one starts.
                    // After the last, the list is cleared so a later adsBanners emission can start
                    // a new chain.
                    if (isBufferingEnded) {
                        with(binding) {
                            stickyFrame.invisible()
                            stickyPlayer.player?.stop()
                            stickyPlayer.player?.release()
                            if (index + 1 < list.size) {
                                startStickyAd(list, index + 1)
                            } else {
                                stickyPlayer.player?.stop()
                                stickyPlayer.player?.release()
                                stickyBannerList.clear()
                            }
                        }
                    }
                }
            })
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
            // player always refers to the newest sticky instance, which is the one that
            // pause/resume and recording logic act on.
            player = exoPlayer
            binding.stickyPlayer.player = player
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    override val viewModel: CctvPlayerViewModel
        get() = vm

    override fun setupListeners() {
    }

    /** Plays the current stream again from the start. */
    fun restartPlayer() {
        initPlayer(url)
    }

    /**
     * Premium users start or resume recording directly; others see the subscription prompt with
     * PremiumAction as its handler.
     */
    private fun validationPremium() {
        if (isPremium) {
            resumeRecorder()
        } else {
            SubscriptionPrompt.show(this, null, PremiumAction(this))
        }
    }

    /**
     * Makes the AdMob view the ad slot from now on. It is shown at once unless a recording has the
     * slot hidden.
     */
    fun hideAdsBanner() {
        with(binding) {
            hasAdsBanner = false
            if (!isRecording) adviewCctvPlayer.visible()
        }
    }

    /**
     * Does nothing when recorder is null. FLAG_SECURE is cleared first, because the secure flag
     * would otherwise block the captured frames.
     */
    fun resumeRecorder() {
        recorder?.let { value ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            if (isPause) {
                // The recorder's service is told to resume; isPause is then cleared and the
                // recording controls are shown.
                value.resumeScreenRecording()

                isPause = false
                showRecordingControls()
            } else {
                // On Android Q and later the projection is requested directly; older versions
                // first ask for storage permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startScreenRecording()
                } else {
                    pickPermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }

    fun pauseRecorder() {
        try {
            // The flag is set before the recorder call, so it stays true even if pausing throws.
            isPause = true
            recorder?.let { value ->
                value.pauseScreenRecording()
            }
            hideRecordingControls()
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    /**
     * Only stops the recorder and clears isPause; it does not reset the UI itself.
     */
    fun stopRecorder() {
        isPause = false
        recorder?.stopScreenRecording()
    }

    /**
     * Enters recording mode. The toolbar and ad slot use gone rather than invisible, so they take
     * no layout space. A paused timer resumes, while a missing one is created with CctvAdCallback
     * mode 1. The sticky ad or AdMob sticky and both ad countdowns are suspended.
     */
    fun showRecordingControls() = with(binding) {
        isRecording = true
        coorToolbar.gone()
        if (hasAdsBanner) relAds.gone() else adviewCctvPlayer.gone()
        btnStop.visible()
        btnPause.visible()
        btnStarted.invisible()
        val currentTimer = recordingTimer
        if (currentTimer != null) {
            currentTimer.resume()
        } else {
            val newTimer = RecordingTimer(true)
            newTimer.start(1, CctvAdCallback(this@CctvPlayerActivity, 1))
            recordingTimer = newTimer
        }
        if (backgroundSticky) {
            consAdMobSticky.invisible()
        } else if (player?.isPlaying == true) {
            stickyFrame.invisible()
            stickyPaused = true
            player?.pause()
        }
        timer?.stop()
        countDownTimer2?.stop()
    }

    /**
     * Paused-recording layout: start and stop are shown and pause is hidden. The timer pauses only
     * if it is running, and ads and countdowns come back as in resetRecorderView.
     */
    fun hideRecordingControls() = with(binding) {
        isRecording = false
        coorToolbar.visible()
        if (hasAdsBanner) relAds.visible() else adviewCctvPlayer.visible()
        btnStop.visible()
        btnStarted.visible()
        btnPause.invisible()
        recordingTimer?.let {
            if (it.isRunning) it.pause()
        }
        setFlagSecure()
        if (backgroundSticky) {
            showAdMobSticky()
        } else if (stickyPaused) {
            stickyFrame.visible()
            player?.play()
        }
        timer?.start()
        countDownTimer2?.start()
    }

    override fun onBackPressed() {
        // Set before super and finish, so the onStop that follows stops the recorder even if it is
        // paused.
        confirmBackPressed = true
        super.onBackPressed()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The dialog is not cancelable by back or outside touch; only its OK button, through
     * DismissDialogAction, closes it.
     */
    private fun showAlertDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)

        val view: View = layoutInflater.inflate(R.layout.alert_dialog_login, null)
        val btnOk: Button = view.findViewById(R.id.btn_ok)

        builder.setView(view)

        val dialog: AlertDialog? = builder.create()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }

        setClickAction(btnOk, DismissDialogAction(dialog!!))
    }

    /**
     * Creates the MediaController only on the first call and reuses it. The URI and the prepared,
     * error and info listeners are set again on every call, which is what restartPlayer and the
     * ShowGardeVo state rely on.
     */
    fun initPlayer(url: String?) {
        val binding = binding
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)

        if (mediaController == null) {
            mediaController = MediaController(this@CctvPlayerActivity, false)
            mediaController?.invisible()
            mediaController?.setAnchorView(binding.vidCctvPlayer)
            binding.vidCctvPlayer.setMediaController(mediaController)
        }

        val uri: Uri = Uri.parse(url)
        binding.vidCctvPlayer.setVideoURI(uri)
        binding.vidCctvPlayer.requestFocus()
        binding.vidCctvPlayer.setOnPreparedListener(PlayerPreparedListener(binding))
        binding.vidCctvPlayer.setOnErrorListener(MediaErrorListener(binding, this))
        binding.vidCctvPlayer.setOnInfoListener(MediaInfoListener(this))
    }

    override fun onDestroy() {
        // A paused recording is stopped as well, not only an active one.
        if (isRecording || isPause) {
            stopRecorder()
            recordingTimer = null
        }
        runOnUiThread(CctvCleanupRunnable(this, 0))
        timer?.reset()
        countDownTimer2?.reset()
        mediaController?.removeAllViews()
        super.onDestroy()
    }

    /**
     * An active recording is paused and marked, so onResume can resume it. Both ad players are
     * paused and flagged only if they were playing.
     */
    override fun onPause() {
        with(binding) {

            if (isRecording) {
                pauseRecorder()
                pausedByLifecycle = true
            }

            if (player?.isPlaying == true) {
                stickyPaused = true
                player?.pause()
            }

            if (exposer?.isPlaying == true) {
                videoPlayer = true
                exposer?.pause()
            }
            super.onPause()

            adviewCctvPlayer.pause()
        }
    }

    override fun onResume() {
        with(binding) {

            // This runs while isPause is still true from onPause, so resumeRecorder resumes the
            // existing recording instead of starting a new one.
            if (pausedByLifecycle) {
                pausedByLifecycle = false
                resumeRecorder()
            }

            super.onResume()
            timer?.start()
            countDownTimer2?.start()

            adviewCctvPlayer.resume()

            if (stickyPaused) {
                stickyPaused = false
                player?.play()
            }

            if (videoPlayer) {
                videoPlayer = false
                exposer?.play()
            }

            // Any reload dialog still showing is dismissed on return, unless the activity is
            // finishing.
            if (!isFinishing && (alertDialog != null) && alertDialog!!.isShowing) {
                alertDialog?.dismiss()
            }
        }
    }

    override fun onStop() {
        val stopBinding = binding
        // The recorder stops when it is active, when it is paused and the activity is finishing,
        // or after back press. For example, if onPause paused it and the app is merely
        // backgrounded, isRecording is false, isPause is true and isFinishing is false, so the
        // recording survives until onResume.
        if (isRecording || (isPause && isFinishing) || confirmBackPressed) {
            stopRecorder()
            recordingTimer = null
            confirmBackPressed = false
            pausedByLifecycle = false
        }
        timer?.stop()
        countDownTimer2?.stop()

        // Stream playback stops on every onStop; onResume does not call initPlayer, so that
        // restart happens elsewhere.
        stopBinding.vidCctvPlayer.stopPlayback()
        cleanupHandler.removeCallbacks(handlerCleanup)
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog?.dismiss()
        }

        super.onStop()
    }

    /**
     * Replaces countDownTimer2 and starts it at once. Its length comes from recordingDelay: 0
     * gives 60000 ms, 1 gives 180000 ms, anything else gives 300000 ms, with 1000 ms ticks.
     */
    fun startNativeAdsCountdown() {
        val nativeVisibleDuration: Long = when (recordingDelay) {
            0 -> 60000L
            1 -> 180000L
            else -> 300000L
        }
        countDownTimer2 = object : CountDownController(nativeVisibleDuration, 1000L) {
            override fun onTimerFinished() {
                loadNativeAds()
            }
        }

        countDownTimer2?.start()
    }

    /**
     * Swaps the ExoPlayer sticky container for the AdMob one and loads an unmuted native video ad,
     * delivered to CctvAdCallback mode 0. A load failure hides the AdMob container again. Each
     * call also schedules handlerCleanup 5000 ms later.
     */
    fun showAdMobSticky() {
        with(binding) {
            consAdsSticky.invisible()
            consAdMobSticky.visible()
        }
        // Create an AdLoader.Builder
        val videoOptions: VideoOptions =
            VideoOptions.Builder().setStartMuted(false).build()
        val adOptions: NativeAdOptions =
            NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        val adLoader: AdLoader =
            AdLoader.Builder(
                this@CctvPlayerActivity, getString(R.string.admob_adunit_sticky)
            ).forNativeAd(
                CctvAdCallback(this@CctvPlayerActivity, 0)
            ).withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    binding.consAdMobSticky.invisible()
                }
            })
                .withNativeAdOptions(adOptions).build()

        // Load the AdMob Sticky
        val customRequest = AdManagerAdRequest.Builder().build()
        adLoader.loadAd(customRequest)
        cleanupHandler.postDelayed(handlerCleanup, 5000L)
    }

    /**
     * Runs when the native countdown finishes. It invokes ResumeAdPlaybackAction, then loads an
     * unmuted native ad; the one AdFailureListener is shared by the native-ad callback and the
     * load-error listener.
     */
    private fun loadNativeAds() {
        val failureListener = AdFailureListener(this)
        ResumeAdPlaybackAction(this).invoke()
        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
        val adOptions =
            NativeAdOptions.Builder().setVideoOptions(videoOptions)
                .build()

        val adLoader =
            AdLoader.Builder(
                this, getString(R.string.admob_adunit_in_stream_native)
            ).forNativeAd(DeferredAction(this, NoOpAction, EmptyAction, failureListener))
                .withNativeAdOptions(adOptions).withAdListener(AdErrorLogger(failureListener)).build()
        adLoader.loadAd(AdManagerAdRequest.Builder().build())
    }

    /**
     * The dialog is created on first use; later calls only re-show it if it is hidden. Yes
     * requests fresh data for the current id; No finishes with RESULT_OK.
     */
    fun showRecordingDialog() {
        val alert = AlertDialog.Builder(this@CctvPlayerActivity)
        val dialogBinding = DialogWithTwoOptionBinding.inflate(layoutInflater)
        dialogBinding.tvMessage.text = getString(R.string.apakah_anda_ingin_melanjutkan)
        dialogBinding.btnAllow.text = getString(R.string.label_dialog_btn_yes)
        dialogBinding.btnReject.text = getString(R.string.label_dialog_btn_no)

        setClickAction(dialogBinding.btnAllow) {
            alertDialog?.dismiss()

            val model = vm
            val request = RequestCctv(cctvData?.id.toString())

            // Both states are set in this order, Idle then Dismissed, before the CCTV data reload
            // is requested with the view model's disposables.
            model.viewState.setValue(CctvPlayerViewModel.ViewState.Idle)
            model.viewState.setValue(CctvPlayerViewModel.ViewState.Dismissed)
            model.promotionUseCase.loadCctvData(model.disposables, request)
        }

        setClickAction(dialogBinding.btnReject) {
            alertDialog?.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }

        alert.setView(dialogBinding.root)
        if (alertDialog == null) {
            alertDialog = alert.create()
            alertDialog?.setCancelable(true)
            alertDialog?.setCanceledOnTouchOutside(true)
            alertDialog?.show()
            alertDialog?.window?.setGravity(Gravity.CENTER)
            alertDialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        } else {
            if (!alertDialog!!.isShowing) {
                alertDialog!!.show()
            }
        }
    }

    /**
     * Returns Unit and does nothing.
     */
    fun startNativeAdsCountdownFinished() = Unit

    /**
     * Configures the recorder for a silent, non-HD H264 MPEG_4 capture at 1280x720, 24 fps and
     * 1000000 bit/s, with the stop notification texts. It then asks for screen capture. If
     * recorder is null, the configuration is skipped but the request is still launched.
     */
    fun startScreenRecording() {
        val requestProjection: () -> Unit = {
            val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            screenCapture.launch(manager)
        }
        val currentRecorder = recorder
        currentRecorder?.isAudioEnabled(false)
        currentRecorder?.recordHDVideo(false)
        currentRecorder?.setVideoEncoder("H264")
        currentRecorder?.let {
            it.setScreenDimensions(1280, 720)
        }
        currentRecorder?.setVideoFrameRate(24)
        currentRecorder?.setVideoBitrate(1000000)
        currentRecorder?.setOutputFormat("MPEG_4")
        currentRecorder?.setAudioSource("VOICE_RECOGNITION")
        currentRecorder?.setNotificationSmallIcon(R.mipmap.ic_launcher)
        recorder?.setNotificationTitle(getString(R.string.stop_recording_notification_title))
        recorder?.setNotificationDescription(getString(R.string.stop_recording_notification_message))
        requestProjection()
    }
}
