/*
 * Shows the detail screen for a small promotional banner. On start it reads a promotion id from
 * the launching intent and asks the view model to load that promotion. It then renders each
 * emitted UiState into the banner content, the shimmer loader or the error view. The loaded ad is
 * kept in a field so later taps can record a view and open its link, and the share menu can build
 * its message from it. The no-internet retry reloads with the same stored id.
 */
package id.co.cyvaren.presentation.oblaro.smallbanner

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import app.common.AppUtils
import app.common.ErrorMessages
import extensions.formatDateRange
import dagger.hilt.android.AndroidEntryPoint
import id.co.lorronia.remote.response.inbox.Notification
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityOblaRoBannerSmallBinding
import id.co.cyvaren.presentation.oblaro.OblaRoViewModel
import id.co.cyvaren.presentation.oblaro.OblaRoViewModel.UiState
import logging.AppLogger
import data.model.AdsDataModel as AdsDataModel2
import extensions.getDrawable
import app.util6.gone
import app.util6.loadImage
import extensions.observe
import app.util6.visible

/**
 * OblaRoBannerSmallActivity.kt
 * This activity displays the banner details of an advertisement, allowing users to view information about a small banner ad.
 */
@AndroidEntryPoint
class OblaRoBannerSmallActivity : Hilt_OblaRoBannerSmallActivity<OblaRoViewModel, ActivityOblaRoBannerSmallBinding>(
    ActivityOblaRoBannerSmallBinding::inflate
) {
    /**
     * Set only when a SetAdsBanner state arrives and null until then, so openMapLocation does
     * nothing and sharing falls back to the fixed link before the first load.
     */
    private var adsData: AdsDataModel2? = null

    /** 1. SETUP & INITIALIZATION */
    override val viewModel: OblaRoViewModel by viewModels()
    /**
     * Read from the intent in initViews and 0 when the extra is absent; the same value is reused
     * for retries and view tracking.
     */
    private var promotionId = 0

    /** 2. VIEW & UI IMPLEMENTATION */
    override fun initViews() {
        val isDismissedByUser = intent.getBooleanExtra("benner", false)
        promotionId = intent.getIntExtra("promotion_id", 0)
        val notification = intent.getParcelableExtra<Notification>("key_notification")
        val wasRead = intent.getBooleanExtra("notification_read_status", false)
        updateToolbarWithDefaults(binding.toolbar.toolbar, "", true)
        // Starts the load; results come back only through the states handled in observeData.
        viewModel.loadDetail(promotionId)
    }

    override fun observeData() {
        // Only the five listed states change the screen; OnChangeFavorite and any other state are
        // ignored.
        observe(viewModel.uiState) { action ->
            when (action) {
                is UiState.SetAdsBanner -> setAdsBanner(action.ads)
                is UiState.ShowAdsBanner -> showAdsBanner(action.visible)
                is UiState.ShowProgressBar -> showProgressBar(action.show)
                is UiState.ShowErrorView -> showErrorView(action.visible)
                is UiState.SetErrorView -> setErrorView(action.message)
                is UiState.OnChangeFavorite -> Unit
                else -> Unit
            }
        }
    }

    override fun setupListeners() = Unit

    /** 3. UI HELPERS / STATE RENDERING */
    private fun setAdsBanner(ads: AdsDataModel2) = with(binding) {
        adsData = ads
        val startedAt = ads.startedAt
        val endedAt = ads.endedAt
        ivDetailBanner.loadImage(ads.assetUrl, R.drawable.placeholder_thumbnail_on_detail, loader = progressBar)
        tvDateBanner.text = formatDateRange(startedAt, endedAt)
        tvTitleBanner.text = ads.title
        tvDescriptionBanner.text = ads.description
        // TextUtils.isEmpty also treats null as empty, and this matches the emptiness check in
        // openMapLocation.
        btnMoreInfo.visibility = if (TextUtils.isEmpty(ads.url)) View.GONE else View.VISIBLE
        // All three views run the same two steps in this order: track a view, then open the link.
        // The title and image stay tappable when the url is empty, so a tap only records the view.
        btnMoreInfo.setClickAction {
            sendViewEvent()
            openMapLocation()
        }
        tvTitleBanner.setClickAction {
            sendViewEvent()
            openMapLocation()
        }
        ivDetailBanner.setClickAction {
            sendViewEvent()
            openMapLocation()
        }
    }


    private fun setErrorView(message: String?) = with(binding) {
        // Only an exact match on NO_INTERNET_MESSAGE gets a retry button; any other message,
        // including null, shows the generic error without a button.
        when (message) {
            ErrorMessages.NO_INTERNET_MESSAGE -> {
                errorDetailBanner.setErrorMessage(getString(R.string.message_check_network))
                errorDetailBanner.setErrorTitle(getString(R.string.error_title_no_internet))
                errorDetailBanner.setErrorImage(getDrawable(this@OblaRoBannerSmallActivity, R.drawable.img_error_no_internet))
                errorDetailBanner.setButtonText(getString(R.string.dialog_btn_retry))
                errorDetailBanner.setButtonVisible(true)
                // Retry reloads the same promotionId that initViews stored.
                errorDetailBanner.setOnRetryClickListener { viewModel.loadDetail(promotionId) }
            }

            else -> {
                errorDetailBanner.setErrorMessage(getString(R.string.mesage_something_wrong_happens))
                errorDetailBanner.setErrorTitle(getString(R.string.mesage_something_wrong_happens))
                errorDetailBanner.setErrorImage(getDrawable(this@OblaRoBannerSmallActivity, R.drawable.img_error_something_wrong))
                errorDetailBanner.setButtonText("")
                errorDetailBanner.setButtonVisible(false)

            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the fade pair replaces the default exit transition.
        overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    private fun showAdsBanner(visibleBanner: Boolean) = with(binding) {
        consDetailBanner.visibility = if (visibleBanner) View.VISIBLE else View.GONE
    }

    private fun showProgressBar(visible: Boolean) = with(binding) {
        if (visible) {
            // The shimmer is started and stopped together with the visibility change, so it only
            // animates while shown.
            pbDetailBanner.startShimmer()
            pbDetailBanner.visible()
        } else {
            pbDetailBanner.stopShimmer()
            pbDetailBanner.gone()
        }
    }

    private fun showErrorView(visible: Boolean) = with(binding) {
        errorDetailBanner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Opens the banner's link in an external app, if it has one. */
    fun openMapLocation() {
        if (adsData != null) {
            if (adsData!!.url.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW)
                // The url goes through AppUtils.withHttpScheme before parsing, and ACTION_VIEW
                // leaves the choice of handling app to the system.
                intent.data = Uri.parse(AppUtils.withHttpScheme(adsData!!.url))
                startActivity(intent)
            }
        }
    }

    fun sendViewEvent() {
        // Each call sends the stored promotion id with the device's Android id, so every tap is
        // sent, repeats included.
        viewModel.trackView(promotionId, AppUtils.getAndroidId(this))
    }

    /** 4. ACTIONS / TOOLBAR ACTIONS */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                var message = getString(R.string.promotion_title_share, binding.tvTitle.text.toString())
                // If shareUrl is null, which includes the case where no ad has loaded yet, a fixed
                // address plus the ad id is appended. Otherwise the shareUrl follows on a new
                // line.
                message = if (adsData?.shareUrl == null) message + "\nhttps://brightwave.example/ads-small/" + adsData?.id
                else message + "\n" + adsData?.shareUrl
                intent.putExtra(Intent.EXTRA_SUBJECT, "Brightwave")
                intent.putExtra(Intent.EXTRA_TEXT, message)
                startActivity(Intent.createChooser(intent, ""))
            } catch (e: Exception) {
                // Any exception from building or launching the chooser is logged and swallowed, so
                // menu handling carries on.
                AppLogger.log("shareNotification: %s", e.toString())
            }

        }

        if (item.itemId == android.R.id.home) {
            // Home closes the screen directly without the fade that onBackPressed applies.
            finish()
        }

        // Every branch still falls through to super, and super's result is what gets returned.
        return super.onOptionsItemSelected(item)
    }
}
