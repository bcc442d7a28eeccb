/*
 * Shows one promotion in detail, read as a PromotionData parcel from the launching intent in
 * initViews and used to fill the date, description, merchant and thumbnail views. The merchant
 * name, thumbnail and "more info" views all call one helper that opens the promotion's link in a
 * browser. The toolbar share action sends the promotion's share URL as plain text through a
 * chooser. The promotion field is set only in initViews and is read later by the click handlers
 * and the share menu.
 */
package id.co.cyvaren.presentation.oblaro.interstitial

import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import app.common.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import id.co.obtedex.model.response.promotions.PromotionData
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivityInterstitialDetailBinding
import id.co.cyvaren.presentation.oblaro.OblaRoViewModel
import app.util6.loadImage
import logging.Logger2
import app.listeners.BaseViewModel

@AndroidEntryPoint
class InterstitialDetailActivity
    : Hilt_InterstitialDetailActivity<OblaRoViewModel, ActivityInterstitialDetailBinding>(ActivityInterstitialDetailBinding::inflate) {

    override val viewModel by viewModels<OblaRoViewModel>()
    private var promotion: PromotionData? = null

    override fun observeData() {
    }

    override fun initViews() {
        // If the extra is missing, promotion stays null, so every text view gets null and shows
        // nothing.
        promotion = intent.getParcelableExtra<PromotionData>("INTERSTITIAL_PARCEL")

        updateToolbarWithDefaults(binding.toolbar.toolbar, "", true)
        binding.tvDateBanner.text = promotion?.datePromo
        binding.tvDescriptionPromo.text = promotion?.description
        binding.tvNameMerchant.text = promotion?.merchant
        binding.imgThumbnailPromotion.loadImage(
            promotion?.thumbnailUrl,
            R.drawable.placeholder_thumbnail_on_detail,
            binding.linProgress
        )
    }

    override fun setupListeners() {
        with(binding) {
            tvMoreInfo.setClickAction { openPromotionUrl() }
            tvNameMerchant.setClickAction { openPromotionUrl() }
            imgThumbnailPromotion.setClickAction { openPromotionUrl() }
        }
    }

    // Opens the promotion's link in a browser when it has one
    private fun InterstitialDetailActivity.openPromotionUrl() {
        if (promotion != null) {
            // An empty url leaves the click with no effect; the null check above stops the later
            // non-null assertions from throwing.
            if (promotion!!.url.isNotEmpty()) {
                val browserIntent: Intent =
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse(AppUtils.withHttpScheme(promotion!!.url)))
                startActivity(browserIntent)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The fade transition follows super.onBackPressed, so it replaces the default exit
        // animation.
        overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                try {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Cyvaren")
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, promotion?.shareUrl.toString())
                    startActivity(Intent.createChooser(sharingIntent, ""))
                } catch (e: Exception) {
                    Logger2.logdebug("shareNotification: %s", e.toString())
                }
            }
        }

        // Share handling falls through here, so the result returned comes from the superclass.
        return super.onOptionsItemSelected(item)
    }
}
