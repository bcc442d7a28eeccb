/*
 * Shows the detail screen for one promotion banner. initViews takes a promotion id from the
 * launching intent, or from a deep link that overrides it, and asks the view model to load the
 * detail. observeData sends each emitted UiState to a helper that toggles the shimmer, the error
 * view or the banner content. setupAdsBanner stores the banner on the activity, and the companion
 * helpers wired to its click handlers later read that stored banner and promotionId.
 */
package id.co.cyvaren.presentation.oblaro.homebanner

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.util6.gone
import app.util6.loadImage
import extensions.observe
import app.util6.visible
import extensions.getDrawable
import extensions.getString
import id.co.lorronia.remote.response.inbox.Notification
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivityOblaRoBannerBinding
import id.co.cyvaren.presentation.oblaro.OblaRoViewModel
import id.co.cyvaren.presentation.oblaro.OblaRoViewModel.UiState
import listeners.RestartAppClickListener
import listeners.RetryClickListener
import data.model.AdsDataModel as AdsDataModel2
import app.common.AppUtils
import app.common.ErrorMessages
import extensions.formatDateRange

@AndroidEntryPoint
class OblaRoBannerActivity : Hilt_OblaRoBannerActivity<OblaRoViewModel, ActivityOblaRoBannerBinding>(ActivityOblaRoBannerBinding::inflate) {

    companion object {
        const val ZERO_VALUE = 0

        /**
         * Does nothing until setupAdsBanner has stored a banner, or when its url is empty;
         * otherwise it passes the url through AppUtils.withHttpScheme and opens it with an
         * ACTION_VIEW intent.
         */
        fun openBannerLink(activity: OblaRoBannerActivity) {
            val banner = activity.banner
            banner?.let {
                if (banner.url.isNotEmpty()) {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(AppUtils.withHttpScheme(banner.url))
                    activity.startActivity(i)
                }
            }
        }

        /**
         * Sends the current promotionId with the device's Android id. The id is 0 when neither the
         * extra nor the deep link supplied a usable value.
         */
        fun loadPromotion(activity: OblaRoBannerActivity) {
            activity.viewModel.loadPromotion(activity.promotionId, AppUtils.getAndroidId(activity))
        }


        /**
         * The extra keys must match the ones initViews reads, including the "benner" spelling.
         * activity must be non-null, because the !! throws NullPointerException before the fade
         * transition is applied.
         */
        fun start(activity: Activity?, type: String?, promotionId: Int, isBanner: Boolean) {
            val intent = Intent(activity, OblaRoBannerActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("promotion_id", promotionId)
            intent.putExtra("benner", isBanner)
            activity!!.startActivity(intent)
            activity.overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
        }
    }

    override val viewModel: OblaRoViewModel by viewModels<OblaRoViewModel>()

    /**
     * Starts at 0 and is overwritten in initViews, first from the extra and then from any
     * deep-link segment.
     */
    var promotionId = 0

    /**
     * Stays null until the first SetAdsBanner state arrives, so link clicks before then are
     * ignored.
     */
    var banner: AdsDataModel2? = null

    override fun initViews() {
        val isBanner = intent.getBooleanExtra("benner", false)
        promotionId = intent.getIntExtra("promotion_id", 0)

        var notification: Notification? = null
        intent.getParcelableExtra<Notification>("key_notification")?.let {
            notification = it
        }


        val isNotificationRead = intent
            .getBooleanExtra("notification_read_status", false)
        val data = intent.data

        // If deep link is clicked
        data?.let {
            val deepLink = data.lastPathSegment
            deepLink?.let {
                // The deep-link segment overrides any promotion_id extra, so it must be parsed
                // before loadDetail below. An empty segment, or one that is not a plain integer
                // string, maps to ZERO_VALUE.
                promotionId =
                    when {
                        // For example, a segment "42" gives 42, and "abc" or "4.2" gives 0.
                        deepLink.isEmpty() -> ZERO_VALUE
                        else -> deepLink.toIntOrNull() ?: ZERO_VALUE
                    }
            }
        }
        updateToolbarWithDefaults(binding.toolbar.toolbar, "", true)
        // Runs after the deep-link parsing, so an id taken from a link wins over the promotion_id
        // extra.
        viewModel.loadDetail(promotionId)
    }

    override fun setupListeners() {

    }

    override fun observeData() {
        // Only the five listed states change the UI; any other UiState falls into the empty else
        // branch and is ignored.
        observe(viewModel.uiState) { value ->
            when (value) {
                is UiState.SetAdsBanner -> {
                    setupAdsBanner(banner = value.banner)
                }
                is UiState.ShowProgressBar -> {
                    setupProgressBar(value.isLoading)
                }
                is UiState.ShowErrorView -> {
                    setupErrorViewVisibility(value.isVisible)
                }
                is UiState.SetErrorView -> {
                    setupErrorView(value.message)
                }
                is UiState.ShowAdsBanner -> {
                    // Toggles the content container on its own, separately from the error view, so
                    // the view model decides how the two combine.
                    binding.consDetailBanner.visibility = if (value.isVisible) View.VISIBLE else View.GONE
                }
                else -> {}
            }
        }
    }


    /**
     * Shimmer is started before the view is shown and stopped before it is hidden, so the
     * animation runs only while the view is visible.
     */
    private fun setupProgressBar(isLoading: Boolean) {
        if (isLoading) {
            binding.pbDetailBanner.startShimmer()
            binding.pbDetailBanner.visible()
        } else {
            binding.pbDetailBanner.stopShimmer()
            binding.pbDetailBanner.gone()
        }
    }

    private fun setupErrorViewVisibility(visible: Boolean) {
        binding.errorDetailBanner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Branches are checked in order. An exact match with NO_INTERNET_MESSAGE gets network text and
     * a retry button. A message containing the invalid-token phrase is shown verbatim with a
     * restart button. Anything else, including null, gets the generic title, message and image.
     */
    private fun setupErrorView(msg: String?) {
        when {
            msg == ErrorMessages.NO_INTERNET_MESSAGE -> {
                binding.errorDetailBanner.setErrorMessage(getString(R.string.message_check_network))
                binding.errorDetailBanner.setErrorTitle(getString(R.string.error_title_no_internet))
                binding.errorDetailBanner.setErrorImage(getDrawable(this, R.drawable.img_error_no_internet))
                binding.errorDetailBanner.setButtonText(getString(R.string.dialog_btn_retry))
                binding.errorDetailBanner.showButton(true)
                binding.errorDetailBanner.setOnRetryClickListener(
                    listener = RetryClickListener(
                        activity = this
                    )
                )
            }
            // The safe call gives null for a null msg, and comparing with true sends that case to
            // the else branch.
            msg?.contains("Invalid token. Please login") == true -> {
                binding.errorDetailBanner.setErrorMessage(msg)
                binding.errorDetailBanner.setButtonText("Restart App")
                binding.errorDetailBanner.showButton(true)
                binding.errorDetailBanner.setOnRetryClickListener(
                    listener = RestartAppClickListener(
                        activity = this
                    )
                )
            }
            else -> {
                binding.errorDetailBanner.setErrorMessage(getString(this, R.string.mesage_something_wrong_happens))
                binding.errorDetailBanner.setErrorTitle(getString(this, R.string.error_general))
                binding.errorDetailBanner.setErrorImage(getDrawable(this, R.drawable.img_error_something_wrong))
            }
        }
    }

    private fun setupAdsBanner(banner: AdsDataModel2) {
        val activity = this@OblaRoBannerActivity
        val binding = activity.binding

        // Stored on the activity because openBannerLink reads activity.banner rather than taking
        // the banner as an argument.
        activity.banner = banner

        val startAt = banner.startedAt
        val endAt = banner.endedAt

        binding.ivDetailBanner.loadImage(
            url = banner.assetUrl,
            placeHolderImg = R.drawable.placeholder_thumbnail_on_detail,
            loader = binding.progressBar
        )
        // The range is built from the banner's startedAt and endedAt strings.
        binding.tvDateBanner.text = formatDateRange(startDateString = startAt, endDateString = endAt)
        binding.tvTitleBanner.text = banner.title
        binding.tvDescriptionBanner.text = banner.description

        // Button more info
        binding.btnMoreInfo.visibility = if (TextUtils.isEmpty(banner.url)
            ) View.GONE
            else View.VISIBLE

        // The button is hidden when the url is empty. The title stays clickable, but
        // openBannerLink rechecks the url, so that click then does nothing.
        binding.btnMoreInfo.setClickAction {
            openBannerLink(activity) // Button more info on Click
        }
        binding.tvTitleBanner.setClickAction {
            openBannerLink(activity) // Title on Click
        }
        // Tapping the image does not open the link; it reloads the promotion through the view
        // model.
        binding.ivDetailBanner.setClickAction {
            loadPromotion(activity) // Image on Click
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home finishes the activity, and the result still comes from super.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The fade runs after super.onBackPressed, using the same animations start applies on entry.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
    }
}
