/*
 * Plays a CCTV HLS stream with ExoPlayer, surrounds it with several kinds of ads, and lets users
 * whose premium state is true record the screen with HBRecorder. initViews reads the camera parcel
 * and builds the main player, observeData reacts to the view model's premium state and ad lists,
 * and setupListeners wires the recording buttons. Sticky and in-stream ads each play as a chain,
 * where a finished ad's listener builds the player for the next index. The two chains share
 * resumeMainPlayer, so an in-stream ad can pause the sticky ad and later resume it. Recording
 * state lives in isRecording and isRecordingPaused, and the lifecycle callbacks pause, stop or
 * rebuild players and recording around them.
 */
package id.co.cyvaren.presentation.cctvplayer.exoplayer

import app.cctv4.SkipAdsCountDownTimer
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.hbisoft.hbrecorder.HBRecorder
import com.hbisoft.hbrecorder.HBRecorderListener
import app.common.AppUtils
import capture.screen.ScreenCaptureContract
import app.util6.gone
import app.util6.invisible
import extensions.observe
import app.util6.visible
import id.co.obtedex.model.response.cctv.CctvData
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityCctvExoPlayerBinding
import id.co.cyvaren.presentation.cctvplayer.CctvPlayerViewModel
import id.co.cyvaren.utils.CountdownTimer
import data.model.AdsDataModel as AdsDataModel2
import dialog.SubscriptionPrompt

/**
 * The generic base takes the view model and binding types plus the binding's inflate function.
 */
class CctvExoPlayerActivity :
    Hilt_CctvExoPlayerActivity<CctvPlayerViewModel, ActivityCctvExoPlayerBinding>(ActivityCctvExoPlayerBinding::inflate) {

    /**
     * Scoped to this activity, so the premium state and ad lists observed in observeData survive
     * configuration changes.
     */
    override val viewModel: CctvPlayerViewModel by viewModels()

    /**
     * Main stream player; onPause releases it and sets it to null, and onResume rebuilds it when
     * it is null and hlsUrl is set.
     */
    private var player: ExoPlayer?         = null
    /**
     * Player of the sticky ad now playing in its chain; playStickyAd replaces it for each index.
     */
    private var stickyPlayer: ExoPlayer?   = null
    /**
     * Player of the current in-stream ad; playAdInStream overwrites it for each index, and the
     * skip handler in resumeAfterAd releases it.
     */
    private var adInStreamPlayer: ExoPlayer? = null
    /**
     * Set only for in-stream ads whose skippableAfter is zero or more.
     */
    private var skipAdTimer: SkipAdsCountDownTimer? = null
    private var interstitialAd: InterstitialAd? = null
    private var nativeAd: NativeAd?        = null
    /**
     * Built in initViews and shared by the banner AdView and loadInterstitialAd, so
     * loadInterstitialAd must not run before initViews.
     */
    private lateinit var adRequest: AdRequest

    /**
     * Sticky ads of the chain in progress. While the list is non-empty, new banner emissions start
     * no second chain; the last ad's end clears it.
     */
    private val stickyAds         = mutableListOf<AdsDataModel2>()
    private val mainHandler       = Handler(Looper.getMainLooper())
    private val retryRunnable     = Runnable { loadInterstitialAd { ad -> ad.show(this) } }
    /**
     * Read only by scheduleRetry to pick its delay.
     */
    private var retryAttempt      = 0
    /**
     * Despite its name, marks that the sticky ad player was paused for an in-stream ad. The sticky
     * ad is played again when that ad ends or when resumeAfterAd runs.
     */
    private var resumeMainPlayer  = false
    /**
     * True when the last banner had no sticky ads; resumeAfterAd then loads a native ad in their
     * place.
     */
    private var stickyAdPending   = false

    private var cctvData : CctvData? = null
    private var cctvId   = 0
    private var hlsUrl   : String? = null
    private var address  : String? = null
    private var cityName : String? = null
    /**
     * Taken from the parcel's isEnabled flag and decides whether the stream player is built at
     * all; it is separate from the view model's premium state.
     */
    private var isPremium = false

    /**
     * Mirrors the view model's premium state. While false, applyScreenSecurity keeps FLAG_SECURE
     * on the window and the record button opens the subscription prompt.
     */
    private var isScreenCaptureAllowed = false

    var screenRecorder: HBRecorder? = null
    private var recorder: CountdownTimer? = null
    /**
     * Set by showRecordingControls and cleared by the hide and reset methods; the lifecycle
     * callbacks read it to pause or stop recording.
     */
    var isRecording      = false
    /**
     * Lets startScreenCapture resume the existing recording instead of asking for a new
     * projection.
     */
    private var isRecordingPaused = false
    /**
     * Set on back press, so onStop stops the recorder even when isRecording is false.
     */
    private var isBackPressed    = false
    /**
     * Says whether the image banner or the AdMob banner is showing, so the recording controls hide
     * and restore the right one.
     */
    private var isStickyAdActive = true

    lateinit var mediaContentResolver: ContentResolver
    lateinit var contentValues  : ContentValues
    lateinit var mediaUri       : Uri

    /**
     * Below Android 10 the storage write permission is asked first. On grant the projection
     * request follows; on denial nothing happens.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) requestScreenCapture()
    }

    /**
     * Only an OK result starts recording; HBRecorder then reports the start through
     * HBRecorderOnStart, which shows the recording controls.
     */
    private val projectionLauncher = registerForActivityResult(ScreenCaptureContract()) { result ->
        if (result.code == RESULT_OK) {
            screenRecorder?.startScreenRecording(result.data, result.code)
        }
    }

    override fun observeData() {
        // Each IsPremium, HideAdsBanner or ShowAdsBanner state rearranges the ad views; Idle and
        // other states change nothing.
        observe(viewModel.viewState) { state ->
            when (state) {
                is CctvPlayerViewModel.ViewState.IsPremium -> {
                    // A false premium state triggers both ad loads keyed by the device Android ID.
                    // A true one hides every ad view and removes FLAG_SECURE.
                    if (!state.isPremium) {
                        viewModel.fetchGardeVo(AppUtils.getAndroidId(this))
                        viewModel.loadGardeVo(AppUtils.getAndroidId(this))
                    } else {
                        binding.imgAds.gone()
                        binding.imgAdsClose.gone()
                        binding.adviewCctvPlayer.gone()
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }

                    // Set after the branch, so the record button and applyScreenSecurity follow
                    // this emission from now on.
                    isScreenCaptureAllowed = state.isPremium

                }
                is CctvPlayerViewModel.ViewState.HideAdsBanner -> {
                    binding.imgAds.gone()
                    binding.imgAdsClose.gone()
                    // Falls back to the AdMob banner view; the recording controls now hide that
                    // view instead of the image.
                    isStickyAdActive = false
                    binding.adviewCctvPlayer.visible()
                }
                is CctvPlayerViewModel.ViewState.ShowAdsBanner -> {
                    val ad = state.promotionAdsBanners
                    isStickyAdActive = true
                    binding.imgAdsClose.visible()
                    binding.imgAds.visible()

                    cctvId = ad.id

                    // A banner without a thumbnail takes the same fallback as HideAdsBanner.
                    if (ad.thumbnailUrl.isNullOrEmpty()) {
                        binding.imgAds.gone()
                        binding.imgAdsClose.gone()
                        isStickyAdActive = false
                        binding.adviewCctvPlayer.visible()
                    } else {
                        Glide.with(this).load(ad.thumbnailUrl).into(binding.imgAds)
                    }

                    // Tapping the image reports the ad id with the device Android ID; the same
                    // report call is made when sticky or in-stream ads start playing.
                    setClickAction(binding.imgAds) {
                        viewModel.reportAdsClick(ad.id, AppUtils.getAndroidId(this))
                    }
                }
                CctvPlayerViewModel.ViewState.Idle -> {}
                else -> {}
            }
        }

        // A null banner is ignored; otherwise sticky ads and featured in-stream ads are handled
        // independently.
        observe(viewModel.adsBanners) { banner ->
            if (banner != null) {
                if (!banner.ads.isNullOrEmpty()) {
                    // Starts a chain only when none is running; for example, an emission that
                    // arrives while ad 2 of 3 plays adds nothing.
                    if (stickyAds.isEmpty()) {
                        stickyAds.addAll(banner.ads!!)
                        binding.consAdsSticky.visible()
                        binding.consAdMobSticky.gone()
                        // The chain starts at index 0, and each ended ad plays the next until the
                        // list runs out.
                        playStickyAd(banner.ads!!, 0)
                        stickyAdPending = false
                    }
                } else { stickyAdPending = true; loadNativeAd() }

                // Featured ads start the in-stream chain, whose first ad waits 60 s. Without them,
                // the ad load is retried after the scheduleRetry delay.
                if (!banner.featuredAds.isNullOrEmpty()) playAdInStream(banner.featuredAds!!, 0)
                else scheduleRetry()
            }
        }

        // Read once when observation starts, not on each state change; the wall is shown to
        // non-premium users and opens the alert dialog on tap.
        if (viewModel.isPremium) {
            binding.vmWallRecorder.gone()
        }else{
            binding.vmWallRecorder.visible()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        // Closing the image banner hides it but leaves isStickyAdActive unchanged.
        setClickAction(binding.imgAdsClose) { binding.imgAds.gone(); binding.imgAdsClose.gone() }
        // The record button goes through validationPremium, so only an allowed user reaches
        // startScreenCapture.
        setClickAction(binding.btnStarted, ::validationPremium)
        setClickAction(binding.btnPause, ::pauseRecorder)
        setClickAction(binding.btnStop, ::stopRecorder)
        setClickAction(binding.vmWallRecorder, ::showAlertDialog)

        // Returning false leaves each touch unconsumed, so the ad views still receive their taps.
        binding.stickyFrame.setOnTouchListener { _, _ -> false }
        binding.stickyAdMob.setOnTouchListener { _, _ -> false }
    }

    override fun initViews() {
        // If no premium state has arrived yet, isScreenCaptureAllowed is still false and the
        // window starts secure.
        applyScreenSecurity()

        // A missing extra leaves every derived field null and isPremium false, which leads to the
        // error frame below.
        val cctvData = intent.getParcelableExtra<CctvData>("CCTV_PARCEL")
        this.cctvData = cctvData

        hlsUrl    = cctvData?.hls
        address   = cctvData?.address
        cityName  = cctvData?.cityName
        isPremium = cctvData?.isEnabled ?: false

        // Toolbar title is the address joined with the city name
        setupToolbar(binding.toolbar, "$address, $cityName", true, false)


        // Hides the status bar for a full-screen view of the stream.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        // Only an enabled camera gets a player. Otherwise the player, toolbar and spinner are
        // hidden and the error frame is shown.
        if (isPremium) {
            initMainPlayer()
        } else {
            binding.exoCctvPlayer.gone()
            binding.coorToolbar.gone()
            binding.progressBar.gone()
            binding.flCctvError.visible()
        }

        // The bottom banner loads for every camera; observeData decides whether it stays visible.
        binding.adviewCctvPlayer.adListener = object : AdListener() {}
        adRequest = AdRequest.Builder().build()
        binding.adviewCctvPlayer.loadAd(adRequest)

        // Recorder callbacks drive the UI: start shows the controls, completion scans the file and
        // resets them, and an error only resets them.
        screenRecorder = HBRecorder(this, object : HBRecorderListener {
            override fun HBRecorderOnStart() { showRecordingControls() }
            override fun HBRecorderOnComplete() { scanRecordedFile(); resetRecordingControls() }
            override fun HBRecorderOnError(errorCode: Int, reason: String?) { resetRecordingControls() }
            override fun HBRecorderOnPause() {}
            override fun HBRecorderOnResume() {}
        })
        MobileAds.initialize(this) {}
    }

    /**
     * Only ever adds FLAG_SECURE, which blocks screenshots and screen recording of the window; the
     * flag is cleared elsewhere.
     */
    private fun applyScreenSecurity() {
        if (!isScreenCaptureAllowed) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    // MAIN PLAYER
    private fun initMainPlayer() {
        // Builds a new player on each call; onPause releases the old one first, so only one stream
        // player is live.
        player = ExoPlayer.Builder(this).build()
        val audioAttr = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MOVIE)
            .build()
        // Passing false means the player neither requests nor reacts to audio focus.
        player?.setAudioAttributes(audioAttr, false)
        player?.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)

        // The spinner hides on the first playing state or on any error, and errors also show a
        // toast.
        player?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) binding.progressBar.gone()
            }
            override fun onPlayerError(error: PlaybackException) {
                binding.progressBar.gone()
                showToast(getString(R.string.message_unable_to_play_cctv))
            }
        })

        binding.exoCctvPlayer.player = player

        // The HLS MIME type is set explicitly, so the player uses HLS handling whatever the URL's
        // extension.
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(hlsUrl ?: ""))
            .setMimeType("application/x-mpegURL")
            .build()

        player?.setMediaItem(mediaItem)
        // prepare then play starts loading; the spinner stays until onIsPlayingChanged reports
        // playing.
        binding.exoCctvPlayer.requestFocus()
        player?.prepare()
        player?.play()
    }

    // SKIP ADS
    private fun playAdInStream(ads: List<AdsDataModel2>, index: Int) {
        // Delay before this ad is prepared: index 0 waits 60 s, index 1 waits 180 s, and index 2
        // or later waits 300 s. Each delay counts from the moment the previous ad ended or was
        // skipped, because the next player is built only then.
        val delay = when (index) { 0 -> 60_000L; 1 -> 180_000L; else -> 300_000L }
        try {
            val exoPlayer = ExoPlayer.Builder(this).build()
            exoPlayer.setMediaItem(MediaItem.fromUri(ads[index].assetUrl))
            val listener = object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        // An in-stream ad takes over from a playing sticky ad, pausing it and
                        // noting that it must resume.
                        stickyPlayer?.let { if (it.isPlaying) { resumeMainPlayer = true; it.pause() } }
                        viewModel.reportAdsClick(ads[index].id, AppUtils.getAndroidId(this@CctvExoPlayerActivity))
                        binding.adInStream.visible()
                        // skippableAfter is in seconds, so 5 gives a 5000 ms skip timer. Values
                        // below zero skip the timer and go straight to resumeAfterAd.
                        if (ads[index].skippableAfter > -1L) {
                            val remaining = ads[index].skippableAfter * 1000
                            binding.consSkipAds.visible()
                            skipAdTimer = SkipAdsCountDownTimer(remaining, this@CctvExoPlayerActivity, ads, index).apply { start() }
                        } else resumeAfterAd(ads, index)
                    }
                }
                override fun onPlaybackStateChanged(state: Int) {
                    // On end, the sticky ad resumes if it was paused, the ad view is hidden and
                    // its player released, and the next index is built. After the last ad the
                    // chain stops.
                    if (state == Player.STATE_ENDED) {
                        if (resumeMainPlayer) { resumeMainPlayer = false; stickyPlayer?.play() }
                        binding.consSkipAds.gone()
                        binding.adInStream.gone()
                        binding.adInStream.player?.stop()
                        binding.adInStream.player?.release()
                        if (index + 1 < ads.size) playAdInStream(ads, index + 1)
                    }
                }
                override fun onPlayerError(error: PlaybackException) { error.printStackTrace() }
            }
            exoPlayer.addListener(listener)
            // playWhenReady is set now, so the ad starts as soon as the delayed prepare completes.
            exoPlayer.playWhenReady = true
            // The ad is only prepared once the delay for its position has passed
            Handler(Looper.getMainLooper()).postDelayed({ exoPlayer.prepare() }, delay)
            // The view is bound at once but stays hidden until the ad starts playing.
            adInStreamPlayer = exoPlayer
            binding.adInStream.player = adInStreamPlayer
        } catch (e: Exception) { e.printStackTrace() }
    }

    // STICKY
    private fun playStickyAd(ads: List<AdsDataModel2>, index: Int) {
        // Unlike in-stream ads, sticky ads prepare at once with no delay.
        try {
            val exoPlayer = ExoPlayer.Builder(this).build()
            exoPlayer.setMediaItem(MediaItem.fromUri(ads[index].assetUrl))
            val listener = object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        // Each play start reports the ad and shows the frame. The close button
                        // appears after the first ad's skippableAfter seconds, so 3 gives 3000 ms.
                        viewModel.reportAdsClick(ads[index].id, AppUtils.getAndroidId(this@CctvExoPlayerActivity))
                        binding.stickyFrame.visible()
                        val binding = binding
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.ivCloseSticky.visible()
                        }, ads[0].skippableAfter * 1000)
                        // Closing hides the frame only; the player keeps running until its end
                        // triggers the next ad.
                        binding.ivCloseSticky.setOnClickListener { binding.stickyFrame.gone() }
                    }
                }

                override fun onPlaybackStateChanged(state: Int) {
                    // On end, the frame is hidden, the view's player is released, and the next
                    // index plays. After the last ad, stickyAds is cleared so a later banner can
                    // start a new chain.
                    if (state == Player.STATE_ENDED) {
                        val binding = binding
                        binding.stickyFrame.gone()
                        binding.stickyPlayer.player?.stop()
                        binding.stickyPlayer.player?.release()
                        if (index + 1 < ads.size) playStickyAd(ads, index + 1)
                        else {
                            this@CctvExoPlayerActivity.binding.stickyPlayer.player?.stop()
                            this@CctvExoPlayerActivity.binding.stickyPlayer.player?.release()
                            stickyAds.clear()
                        }
                    }
                }
            }
            exoPlayer.addListener(listener); exoPlayer.playWhenReady = true
            exoPlayer.prepare(); exoPlayer.playWhenReady = true
            stickyPlayer = exoPlayer; binding.stickyPlayer.player = stickyPlayer
        } catch (e: Exception) { e.printStackTrace() }
    }

    // INTERSTITIAL
    private fun loadInterstitialAd(callback: (InterstitialAd) -> Unit) {
        // Uses the shared adRequest. The callback runs only when an ad loads; a failure just
        // clears interstitialAd.
        val id = getString(R.string.admob_adunit_in_stream)
        InterstitialAd.load(this, id, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) { interstitialAd = null }
            override fun onAdLoaded(ad: InterstitialAd) { interstitialAd = ad; callback(ad) }
        })
    }

    /**
     * Not private, so it can be called from outside the class. It resumes a paused sticky ad and
     * arms the skip button.
     */
    fun resumeAfterAd(ads: List<AdsDataModel2>, index: Int) {
        if (resumeMainPlayer) { resumeMainPlayer = false; stickyPlayer?.play() }
        val binding = binding
        // A skip click releases the current in-stream player and builds the next ad, which again
        // waits for its delay.
        binding.consSkipAds.setOnClickListener {
            binding.adInStream.gone(); binding.consSkipAds.gone()
            adInStreamPlayer?.stop(); adInStreamPlayer?.release()
            if (index + 1 < ads.size) playAdInStream(ads, index + 1)
        }
        // A pending sticky slot is filled with a native ad once the in-stream ad reaches this
        // point.
        if (stickyAdPending) loadNativeAd()
    }

    /**
     * Swaps the sticky container for the AdMob one and loads a native video ad with sound on. The
     * loaded ad is kept in nativeAd and passed to nativeAdParent.
     */
    private fun loadNativeAd() {
        binding.consAdsSticky.gone(); binding.consAdMobSticky.visible()
        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        AdLoader.Builder(this, getString(R.string.admob_adunit_sticky))
            .forNativeAd { ad ->
                nativeAd = ad
                binding.nativeAdParent.setNativeAd(ad)
            }
            .withNativeAdOptions(adOptions).build().loadAd(AdManagerAdRequest.Builder().build())

    }

    // Tombol back
    override fun onBackPressed() { isBackPressed = true; super.onBackPressed() }

    // RECORDER
    private fun validationPremium() {
        // Users not allowed to capture get the subscription prompt instead of a recording.
        if (isScreenCaptureAllowed) startScreenCapture()
        else SubscriptionPrompt.show(this, null) {}
    }

    fun startScreenCapture() {
        val screenRecorder = screenRecorder ?: return
        // The secure flag is cleared before recording; otherwise the captured frames of this
        // window would be blank.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // A paused recording resumes in place. Otherwise a new capture is requested, with a
        // storage permission step first below Android 10 (API 29).
        if (isRecordingPaused) {
            screenRecorder.resumeScreenRecording(); isRecordingPaused = false; showRecordingControls()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                requestScreenCapture()
            } else permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    fun requestScreenCapture() {
        // HBRecorder is configured before the projection request: no audio, HEVC in an MPEG-4
        // file, 1280x720, 24 fps and 1,000,000 bit/s.
        screenRecorder?.isAudioEnabled(false)
        screenRecorder?.recordHDVideo(false)
        screenRecorder?.setVideoEncoder("HEVC")
        screenRecorder?.setScreenDimensions(1280, 720)
        screenRecorder?.setVideoFrameRate(24)
        screenRecorder?.setVideoBitrate(1000000)
        screenRecorder?.setOutputFormat("MPEG_4")
        screenRecorder?.setNotificationSmallIcon(R.mipmap.ic_launcher)
        screenRecorder?.setNotificationTitle(getString(R.string.stop_recording_notification_title))
        screenRecorder?.setNotificationDescription(getString(R.string.stop_recording_notification_message))
        // The contract takes the projection manager, and its result gives projectionLauncher a
        // code and data.
        val manager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        projectionLauncher.launch(manager)
    }

    fun pauseRecorder() {
        try {
            // The paused flag is set before the recorder call, so a later start resumes the
            // recording instead of restarting it.
            isRecordingPaused = true
            screenRecorder?.pauseScreenRecording()
            hideRecordingControls()
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Clears the pause flag so the next start requests a fresh capture; the controls reset when
     * HBRecorder reports completion or an error.
     */
    fun stopRecorder() { isRecordingPaused = false; screenRecorder?.stopScreenRecording() }

    /**
     * Recording mode hides the toolbar and whichever ad view is active, shows stop and pause, and
     * hides start.
     */
    private fun showRecordingControls() {
        isRecording = true
        binding.coorToolbar.invisible()
        if (isStickyAdActive) { binding.imgAdsClose.invisible(); binding.imgAds.invisible() }
        else { binding.adviewCctvPlayer.invisible() }
        binding.btnStop.visible(); binding.btnPause.visible(); binding.btnStarted.gone()
        // An existing timer resumes after a pause. Otherwise a new one starts and writes the
        // formatted time to the counter on each tick.
        val timer = recorder
        if (timer != null) {
            timer.resume()
        } else {
            val newTimer = CountdownTimer(true)
            newTimer.start(1) { time -> binding.tvCounterTimer.text = CountdownTimer.formatTime(time) }
            recorder = newTimer
        }
    }

    /**
     * Paused mode keeps stop visible and brings start back so it can resume. The timer pauses only
     * if it is running, and the secure flag returns unless capture is allowed.
     */
    private fun hideRecordingControls() {
        isRecording = false; binding.coorToolbar.visible()
        if (isStickyAdActive) { binding.imgAdsClose.visible(); binding.imgAds.visible() }
        else { binding.adviewCctvPlayer.visible() }
        binding.btnStop.visible(); binding.btnStarted.visible(); binding.btnPause.gone()
        val timer = recorder
        if (timer != null && timer.isRunning) timer.pause()
        applyScreenSecurity()
    }

    /**
     * Full reset after completion or an error: only start stays visible, and the ad view returns.
     */
    private fun resetRecordingControls() {
        isRecording = false; binding.coorToolbar.visible()
        if (isStickyAdActive) { binding.imgAdsClose.visible(); binding.imgAds.visible() }
        else { binding.adviewCctvPlayer.visible() }
        binding.btnStop.gone(); binding.btnPause.gone(); binding.btnStarted.visible()
        // The old timer is paused, restarted with no tick callback and then dropped, so the next
        // recording creates a fresh one.
        recorder?.pause()
        recorder?.start(1, null)
        recorder = null
        // Shows 00:00 directly, since the dropped timer no longer updates the text.
        binding.tvCounterTimer.text = String.format("%02d:%02d", 0, 0)
        applyScreenSecurity()
    }

    // ALERT DIALOG
    private fun showAlertDialog() {
        // Shows the alert_dialog_login layout for the recording wall. Back presses and outside
        // taps cannot cancel it, so only OK closes it.
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.alert_dialog_login, null)
        val btnOk = view.findViewById<Button>(R.id.btn_ok)
        builder.setView(view)

        val alertDialog = builder.create()
        alertDialog?.setCancelable(false)
        alertDialog?.setCanceledOnTouchOutside(false)
        alertDialog?.show()

        // The window is set up after show; the transparent background leaves only the layout's own
        // background visible.
        alertDialog?.window?.setGravity(Gravity.CENTER)
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setClickAction(btnOk) { alertDialog?.dismiss() }
    }

    private fun scheduleRetry() {
        // Delay from retryAttempt: 0 gives 60 s, 1 gives 180 s, and higher values give 300 s.
        // After it, the ad list is loaded again for this device.
        val delay = when (retryAttempt) { 0 -> 60_000L; 1 -> 180_000L; else -> 300_000L }
        Handler(Looper.getMainLooper()).postDelayed({ viewModel.loadGardeVo(AppUtils.getAndroidId(this)) }, delay)
    }

    private fun scanRecordedFile() {
        // Adds the finished recording to the media store so gallery apps can find it.
        MediaScannerConnection.scanFile(this, arrayOf(screenRecorder!!.filePath), null) { _, _ -> }
    }

    // ================================================================
    // LIFECYCLE
    // ================================================================

    override fun onDestroy() {
        // An active recording is stopped and its timer dropped before the activity goes away.
        if (isRecording) { stopRecorder(); recorder = null }
        super.onDestroy()
    }

    override fun onPause() {
        // Whenever the activity leaves the foreground, recording is paused, the banner paused and
        // the stream player released.
        if (isRecording) pauseRecorder()
        super.onPause()
        binding.adviewCctvPlayer.pause()
        player?.let { it.stop(); player?.release(); player = null }
    }

    override fun onResume() {
        // An active recording goes back through startScreenCapture; the banner resumes, and the
        // stream player is rebuilt if it was released and a URL exists.
        if (isRecording) startScreenCapture()
        super.onResume()
        binding.adviewCctvPlayer.resume()
        if (player == null && hlsUrl != null) initMainPlayer()
    }

    override fun onStop() {
        // A back press or an active recording stops the recorder here, and the back flag resets.
        if (isRecording || isBackPressed) { stopRecorder(); recorder = null; isBackPressed = false }
        binding.exoCctvPlayer.player?.stop(); binding.exoCctvPlayer.player?.release()
        mainHandler.removeCallbacks(retryRunnable); interstitialAd = null
        // Releases the ad players bound to the views; stickyPlayer and adInStreamPlayer still
        // refer to these released instances.
        runOnUiThread {
            binding.adInStream.player?.release()
            binding.stickyPlayer.player?.release()
        }
        super.onStop()
    }

    /**
     * bindingFrom returns the binding this activity draws into, so views changed through it change
     * this screen.
     */
    companion object {
        /** Read by the merged listeners in app/dispatch3. */
        const val DEFAULT_VALUE = 0

        /** The screen's binding, for the ad callbacks that hold the activity. */
        fun bindingFrom(activity: CctvExoPlayerActivity): ActivityCctvExoPlayerBinding = activity.binding
    }
}
