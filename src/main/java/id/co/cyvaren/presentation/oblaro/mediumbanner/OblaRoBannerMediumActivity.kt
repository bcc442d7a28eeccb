/*
 * Shows one medium promotion banner: initViews reads the promotion id from the launching intent
 * and asks OblaRoViewModel to load it, and observeData turns each UiState the view model emits
 * into changes on the binding (image, dates, texts, shimmer, error view). The loaded promotion is
 * stored in a field so that opening its link and sharing can use it after loading. The click tasks
 * are built with the activity itself, and loadPromotion forwards to onFavoriteClick, which sends a
 * favorite request for the current promotionId. The options menu offers sharing, built from the
 * stored promotion, and home, which finishes the activity.
 */
package id.co.cyvaren.presentation.oblaro.mediumbanner

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import app.common.AppUtils
import app.common.DateUtils
import app.common.ErrorMessages
import app.util6.gone
import app.util6.loadImage
import extensions.observe
import app.util6.visible
import id.co.lorronia.remote.response.inbox.Notification
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivityOblaRoBannerMediumBinding
import id.co.cyvaren.presentation.oblaro.OblaRoViewModel
import id.co.cyvaren.presentation.oblaro.OblaRoViewModel.UiState
import listeners.RetryClickListener
import logging.Logger2
import data.model.AdsDataModel as AdsDataModel2
import extensions.getDrawable
import oblaro.banner.MediumBannerTaskThree
import oblaro.banner.MediumBannerTaskOne
import oblaro.banner.MediumBannerTaskTwo

@AndroidEntryPoint
class OblaRoBannerMediumActivity : Hilt_OblaRoBannerMediumActivity<OblaRoViewModel, ActivityOblaRoBannerMediumBinding>(ActivityOblaRoBannerMediumBinding::inflate){
    override val viewModel: OblaRoViewModel by viewModels()

    /**
     * Falls back to DEFAULT_ID (0) when the intent has no "promotion_id"; that 0 is then still
     * passed to loadPromotion and later to setFavorite.
     */
    private var promotionId = DEFAULT_ID
    /**
     * Stays null until a SetAdsBanner state arrives, so openUrl does nothing before the promotion
     * has loaded.
     */
    private var promotion : AdsDataModel2? = null

    override fun initViews() {
        val isNotificationCald = intent.getBooleanExtra("benner", false)
        promotionId = intent.getIntExtra("promotion_id", DEFAULT_ID)
        val notification = intent.getParcelableExtra<Notification>("key_notification")
        val readFromNotification = intent.getBooleanExtra("notification_read_status", false)
        updateToolbarWithDefaults(binding.toolbar.toolbar,"", true)
        viewModel.loadPromotion(promotionId)
    }

    override fun observeData() {
        observe(viewModel.uiState){
            when(it){
                is UiState.SetAdsBanner ->{
                    // Stored before the views are bound so later clicks and sharing read the same
                    // promotion that is on screen.
                    promotion = it.promotion
                    val startDate = it.promotion.startedAt
                    val expiredAt = it.promotion.endedAt
                    // Inside this block `this` is the banner image view, which is why the third
                    // click task below is attached to the image.
                    with(binding.ivDetailBanner){
                        loadImage(it.promotion.assetUrl, R.drawable.placeholder_thumbnail_on_detail, binding.progressBar)
                        binding.tvDateBanner.text = DateUtils.formatDateRange(startDate, expiredAt)
                        binding.tvTitleBanner.text = it.promotion.title
                        binding.tvDescriptionBanner.text = it.promotion.description
                        // TextUtils.isEmpty treats both null and "" as empty, so the button is
                        // hidden for either and shown only for a real URL.
                        binding.btnMoreInfo.isVisible = !TextUtils.isEmpty(it.promotion.url)

                        // Listeners are attached again every time a SetAdsBanner state arrives,
                        // replacing the earlier ones on the same views.
                        setClickAction(binding.btnMoreInfo, onClick = MediumBannerTaskOne(this@OblaRoBannerMediumActivity))
                        setClickAction(binding.tvTitleBanner, onClick = MediumBannerTaskTwo(this@OblaRoBannerMediumActivity))
                        setClickAction(this, onClick = MediumBannerTaskThree(this@OblaRoBannerMediumActivity))
                    }
                }

                is UiState.ShowAdsBanner -> {
                    binding.consDetailBanner.isVisible = it.isVisible
                }

                is UiState.ShowProgressBar -> {
                    // The shimmer is started and shown while loading, and stopped and hidden
                    // afterwards, so it does not keep animating off screen.
                    if (it.isLoading) with(binding){
                        pbDetailBanner.startShimmer()
                        pbDetailBanner.visible()
                    } else with(binding){
                        pbDetailBanner.stopShimmer()
                        pbDetailBanner.gone()
                    }
                }

                is UiState.ShowErrorView -> {
                    binding.errorDetailBanner.isVisible = it.isVisible

                }

                is UiState.SetErrorView -> with(binding) {
                    // Only an exact match with ErrorMessages.NO_INTERNET_MESSAGE gets the network
                    // texts and a retry button; any other message falls to the generic branch.
                    if (it.message == ErrorMessages.NO_INTERNET_MESSAGE) {
                        errorDetailBanner.setErrorMessage(getString(R.string.message_check_network))
                        errorDetailBanner.setErrorTitle(getString(R.string.error_title_no_internet))
                        errorDetailBanner.setErrorImage(getDrawable(this@OblaRoBannerMediumActivity, R.drawable.img_error_no_internet))
                        errorDetailBanner.setButtonText(getString(R.string.dialog_btn_retry))
                        errorDetailBanner.showButton(true)
                        errorDetailBanner.setOnRetryClickListener(RetryClickListener(this@OblaRoBannerMediumActivity))
                    } else {
                        errorDetailBanner.setErrorMessage(getString(R.string.mesage_something_wrong_happens))
                        errorDetailBanner.setErrorTitle(getString(R.string.mesage_something_wrong_happens))
                        errorDetailBanner.setErrorImage(getDrawable(this@OblaRoBannerMediumActivity, R.drawable.img_error_something_wrong))
                        // The generic error has nothing to retry, so its button text is cleared
                        // and the button hidden.
                        errorDetailBanner.setButtonText("")
                        errorDetailBanner.showButton(false)
                    }
                }

                is UiState.OnChangeFavorite -> with(binding) {

                }

                else -> {}
            }
        }
    }

    override fun setupListeners() = with(binding){

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the fade replaces the default exit animation.
        overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
    }


    /** Used by the click tasks (oblaro.banner.MediumBannerTask*): opens the link, then reports the action. */
    fun openBannerLink() = openUrl(this)

    fun loadPromotion() = onFavoriteClick(this)

    companion object {
        const val DEFAULT_ID = 0

        // The favorite is keyed by both the current promotionId and the device's Android id from
        // AppUtils.
        fun onFavoriteClick(activity: OblaRoBannerMediumActivity) {
            val appId = AppUtils.getAndroidId(activity)
            activity.viewModel.setFavorite(
                activity.promotionId,
                appId
            )
        }

        // Opens nothing when the promotion is null or its url is empty; otherwise withHttpScheme
        // is applied before parsing, and an ACTION_VIEW intent is started.
        fun openUrl(activity: OblaRoBannerMediumActivity) = with(activity){
            promotion?.let {
                if (it.url.isNotEmpty()){
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(AppUtils.withHttpScheme(it.url))
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                // The title comes from binding.tvTitle, not from tvTitleBanner, which the banner
                // state fills.
                var shareBody: String =
                    getString(R.string.promotion_title_share, binding.tvTitle.text.toString())
                // Without a shareUrl the link is built from the promotion id, so a promotion with
                // id 5 and no shareUrl shares ".../ads-medium/5".
                shareBody = if (promotion?.shareUrl == null) {
                    "$shareBody\nhttps://app.example/ads-medium/" + promotion?.id
                } else {
                    "$shareBody\n${promotion?.shareUrl}"
                }
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "ExampleApp")
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(shareIntent, ""))
            } catch (e: Exception) {
                // Any failure while building or starting the share chooser is only logged, and the
                // user sees nothing.
                Logger2.AppLogger.log("shareNotification: %s", e.toString())
            }
        }
        // Neither branch consumes the event, so both share and home still fall through to the
        // superclass handler.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
