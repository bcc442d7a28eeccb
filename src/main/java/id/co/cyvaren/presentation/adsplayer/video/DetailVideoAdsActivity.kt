/*
 * Plays a single video ad whose id comes from the launching intent. The id is handed to
 * DetailVideoVM, and the activity then observes its uiState. On ShowAdsVideo it loads the asset
 * URL into the video view, attaches prepare, error and click handlers, and forces landscape when
 * the ad asks for it. onPause and onResume keep the playback position so a playing video resumes
 * where it stopped.
 */
package id.co.cyvaren.presentation.adsplayer.video

import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.activity.viewModels
import data.model.AdsDataModel as AdsDataModel2
import id.co.cyvaren.base.BaseActivity
import callbacks.VideoPreparedListener
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeState
import app.util6.visible
import id.co.cyvaren.databinding.ActivityDetailVideoAdsBinding
import id.co.cyvaren.presentation.adsplayer.video.DetailVideoVM.UiState
import videoads.AdsClickAction
import cyvaren.video.player.MediaErrorListener

@AndroidEntryPoint
class DetailVideoAdsActivity :
    Hilt_DetailVideoAdsActivity<DetailVideoVM, ActivityDetailVideoAdsBinding>({ layoutInflater ->
        ActivityDetailVideoAdsBinding.inflate(
            layoutInflater, null, false
        )
    }) {

    // Stays 0 when the intent carries no KEY_ADS_ID extra, and 0 is then posted as the ad id.
    private var adsId = DEFAULT_VALUE
    private var savedPosition: Int = 0
    private var resumePending = false
    companion object {
        const val DEFAULT_VALUE = 0
        const val KEY_ADS_ID = "KEY_ADS_ID"
    }

    override val viewModel: DetailVideoVM by viewModels()

    val vm: DetailVideoVM
        get() = viewModel

    // adsId must be filled here before initViews passes it to the view model.
    override fun onPreInit() {
        handleIntent()
    }

    override fun initViews() {
        viewModel.postData(adsId)
    }

    override fun setupListeners() {
        binding.btnClosed.setClickAction {
            onBackPressed()
        }
    }

    override fun observeData() {
        observeState(vm.uiState) {
            when(it) {
                // Nothing is shown here, because the view model already posts a toast with the
                // failure message.
                UiState.ErrorState -> {
                }
                is UiState.ShowAdsVideo -> {
                    setupVideo(it.adsVideo)
                }
            }
        }
    }

    // Unlike the other settings, the landscape flag is applied only when true, so a portrait ad
    // leaves the current orientation alone.
    private fun setupVideo(adsVideo: AdsDataModel2) {
        if (adsVideo.isLandscape) {
            //force to landscape if it set landscape to true
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.vidAdsPlayer.visible()
        val assetUrl: String = adsVideo.assetUrl
        val url:String = adsVideo.url
        val id = adsVideo.id
        binding.apply {
            val uri = Uri.parse(assetUrl)
            vidAdsPlayer.setVideoURI(uri)
            vidAdsPlayer.requestFocus()
            vidAdsPlayer.setOnPreparedListener(VideoPreparedListener(this))
            vidAdsPlayer.setOnErrorListener(MediaErrorListener(this, this@DetailVideoAdsActivity))
            // The click handler gets the ad's target url and id rather than the asset URL being
            // played.
            vidAdsPlayer.setClickAction(AdsClickAction(this@DetailVideoAdsActivity, url, id))
        }
    }

    private fun handleIntent() {
        adsId = intent.getIntExtra(KEY_ADS_ID, DEFAULT_VALUE)
    }

    override fun onPause() {
        super.onPause()
        // The position and playing flag are read before pause() so they reflect the state the user
        // left.
        savedPosition = binding.vidAdsPlayer.currentPosition
        resumePending = binding.vidAdsPlayer.isPlaying
        binding.vidAdsPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // Playback restarts only if the video was playing when paused, so a video that had already
        // stopped stays stopped.
        if (resumePending) {
            binding.vidAdsPlayer.start()
            binding.vidAdsPlayer.seekTo(savedPosition)
            // Always false at this point, because the branch runs only while it is true.
            resumePending = !resumePending
        }
    }

}
