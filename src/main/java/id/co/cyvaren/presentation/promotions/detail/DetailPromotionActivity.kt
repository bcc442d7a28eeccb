/*
 * Shows one promotion's detail screen. It takes a promotion id from the launch intent or a deep
 * link, marks the view model Loading and asks its repository to fetch that promotion. It then
 * renders whatever state the view model's LiveData emits. The promotion is kept in a field that
 * the more-info button and the share menu both read, so they act on the fetched data, or on the
 * parcel extra before a fetch succeeds.
 */
package id.co.cyvaren.presentation.promotions.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.util6.gone
import app.util6.loadImage
import extensions.observe
import app.util6.visible
import id.co.obtedex.model.request.promotions.RequestPromotions
import id.co.obtedex.model.response.promotions.PromotionData
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityDetailPromotionBinding
import logging.AppLogger as Logger
import app.common.AppUtils.Companion as UrlUtils

@AndroidEntryPoint
class DetailPromotionActivity :
    Hilt_DetailPromotionActivity<DetailPromotionViewModel, ActivityDetailPromotionBinding>(
        ActivityDetailPromotionBinding::inflate
    ) {

    override val viewModel: DetailPromotionViewModel by viewModels()

    /**
     * Kept as text because a deep link's last path segment can replace it. The integer extra is
     * converted, so a launch with neither gives "0".
     */
    private var promotionId: String = ""

    /**
     * Holds the parcel extra at first, then each successfully fetched promotion; it stays null
     * when neither has arrived.
     */
    private var promotion: PromotionData? = null

    companion object {
        private const val DEFAULT_ID = 0
        /**
         * Passes only an integer id. The parcel extra read in initViews is not set here, so
         * promotion stays null until a fetch succeeds.
         */
        fun start(activity: Activity, promotionId: Int) {
            val starter =
                Intent(activity, DetailPromotionActivity::class.java).putExtra(
                    "PROMOTION_ID",
                    promotionId
                )
            activity.startActivity(starter)
            // Called right after startActivity so the fade pair applies to this transition.
            activity.overridePendingTransition(
                R.anim.transition_fade_in,
                R.anim.transition_fade_out
            )
        }
    }

    override fun initViews() {
        intent.apply {
            promotion = getParcelableExtra("PROMOTION_PARCEL")
            promotionId = getIntExtra("PROMOTION_ID", DEFAULT_ID).toString()
        }

        //handle promotion id from deepLink
        this.intent.data?.lastPathSegment?.let {
            // A link ending in /promotions/42 sets promotionId to "42", overriding any id extra.
            promotionId = it
        }

        updateToolbarWithDefaults(
            binding.toolbar.toolbar,
            "",
            true
        )

        viewModel.apply {
            // Loading is set before the fetch so the shimmer shows while the request runs. The
            // result arrives later through the view model's state, not from this call.
            state.value = DetailPromotionViewModel.ViewState.Loading
            RequestPromotions(promotionId).also { request ->
                repository.fetchPromotionDetail(compositeDisposable, request)
            }
        }
    }

    override fun observeData() {
        observe(viewModel.state) { state ->
            when (state) {
                is DetailPromotionViewModel.ViewState.Loading -> {
                    binding.apply {
                        shimmerDetail.visible()
                        consContent.gone()
                    }
                }

                is DetailPromotionViewModel.ViewState.DetailPromotion -> {
                    val data = state.data.data
                    binding.apply {

                        tvDatePromotion.text = data.datePromo
                        tvDescriptionPromo.text = data.description
                        tvNamePromo.text = data.name

                        imgThumbnailPromotion.loadImage(
                            data.assetUrl,
                            R.drawable.placeholder_thumbnail_on_detail,
                            loader = progressBar
                        )

                        if (data.isPremium) imgTagPremium.visible() else imgTagPremium.gone()

                        // Replaces any parcel extra, so the more-info and share actions use the
                        // fetched data.
                        promotion = data

                        shimmerDetail.gone()
                        consContent.visible()

                    }
                }

                is DetailPromotionViewModel.ViewState.OnFailedPromotion -> {
                    // Only a toast is shown; shimmer and content visibility stay as the last state
                    // left them.
                    this.showToastWithDefaults(state.message)
                }
            }
        }
    }

    override fun setupListeners() {
        binding.tvMoreInfo.setClickAction {
            Intent(Intent.ACTION_VIEW).apply {
                // When promotion or its url is null, the intent has no data and is not started.
                promotion?.url?.let { url ->
                    data = Uri.parse(UrlUtils.withHttpScheme(url))
                }
            }.takeIf { it.data != null }?.also {
                startActivity(it)
            }
        }
    }

    override fun onBackPressed() {
        // finish comes first so that the overridePendingTransition call after it applies to this
        // closing transition.
        finish()
        overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out);
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            // Any exception while building the text or starting the chooser is logged and
            // otherwise ignored.
            try {
                var sharedBody =
                    getString(R.string.promotion_title_share, this.promotion?.name)
                // Without a shareUrl, the link is built from promotionId, so id "42" gives a link
                // ending in /promotions/42.
                sharedBody += if (promotion?.shareUrl != null) {
                    "\n" + promotion?.shareUrl
                } else {
                    "\n" + "https://promohub.example/promotions/$promotionId"
                }
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "PromoHub")
                    putExtra(Intent.EXTRA_TEXT, sharedBody)
                    startActivity(Intent.createChooser(this, ""))
                }
            } catch (e: Exception) {
                Logger.log("shareNotification: %s", e.toString())
            }
        }

        // The superclass result is returned for every item, the share item included.
        return super.onOptionsItemSelected(item)
    }
}
