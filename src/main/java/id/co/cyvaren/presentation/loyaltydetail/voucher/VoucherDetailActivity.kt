/*
 * Shows the detail of one redeemed voucher and lets the user use it by scanning a QR code or mark
 * it as a favourite. Callers open it through start, which writes the voucher id and status extras
 * that onPreInit reads back before asking the view model for the reward detail. Rendering is
 * driven by the view model's uiState: Cleared and Dismissed toggle the shimmer placeholder, and
 * DetailLoaded fills the views. The status string picks between the use button and a status label.
 * It comes from the intent and becomes "used" when the QR camera screen returns data.
 */
package id.co.cyvaren.presentation.loyaltydetail.voucher

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.common.DateUtils
import dagger.hilt.android.AndroidEntryPoint
import extensions.isTrue
import handler.DetailClickHandler
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityVoucherDetailBinding
import id.co.cyvaren.presentation.loyaltyscanqr.QRCameraActivity
import app.util6.gone
import app.util6.loadImage
import extensions.observe
import app.util6.visible

@AndroidEntryPoint
class VoucherDetailActivity :
    Hilt_VoucherDetailActivity<
        VoucherDetailViewModel,
        ActivityVoucherDetailBinding,
    >(
        ActivityVoucherDetailBinding::inflate,
    ) {
    override val viewModel: VoucherDetailViewModel by viewModels()
    var redeemId = ""
    var voucherId = ""
    /**
     * Any value other than "used" or "expired" counts as usable, so this default keeps the use
     * button visible.
     */
    var voucherStatus = "pending"

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data != null) {
                voucherStatus = "used"
                setupVoucherStatus()
            }
        }

    override fun onPreInit() {
        val b = intent.extras
        // A missing extra yields an empty id, and that empty id is still sent to getRewardDetail.
        voucherId = intent?.getStringExtra("id_voucher") ?: ""
        voucherStatus = b?.getString("status_voucher") ?: "pending"
        viewModel.getRewardDetail(voucherId)
    }

    override fun initViews() =
        with(binding) {
            updateToolbarWithDefaults(toolbar.toolbar, "", true)
            setupVoucherStatus()
        }

    private fun setupVoucherStatus() =
        with(binding) {
            // Comparisons ignore case, so "USED" or "Expired" also match. Anything else, including
            // "pending" or an unknown value, shows the button and hides the label.
            if (voucherStatus.equals("used", true)) {
                btnUsedVoucher.gone()
                tvStatusVoucher.visible()
                tvStatusVoucher.text = getString(R.string.lr_redeemed)
            } else if (voucherStatus.equals("expired", true)) {
                btnUsedVoucher.gone()
                tvStatusVoucher.visible()
                tvStatusVoucher.text = getString(R.string.lr_expired_voucher)
            } else {
                btnUsedVoucher.visible()
                tvStatusVoucher.gone()
            }
        }

    override fun observeData() {
        observe(viewModel.uiState) { state ->
            when (state) {
                is VoucherDetailViewModel.ViewState.Cleared -> setLoading(true)
                is VoucherDetailViewModel.ViewState.Dismissed -> {
                    setLoading(false)
                }

                is VoucherDetailViewModel.ViewState.DetailLoaded ->
                    with(binding) {
                        // When historyRedeems is null nothing is bound and redeemId stays empty,
                        // so a later favourite tap sends an empty id.
                        if (state.detail.historyRedeems != null) {
                            redeemId = state.detail.historyRedeems?.id ?: ""
                            imgThumbnailRewards.loadImage(state.detail.historyRedeems?.imageUrl, R.drawable.placeholder_thumbnail_on_detail, progressBar, errorImg = R.drawable.placeholder_thumbnail_on_detail)
                            ivLogoDetailLoyalty.loadImage(state.detail.historyRedeems?.iconUrl, errorImg = R.drawable.ic_new_logo)
                            tvTitle.text = state.detail.historyRedeems?.merchant
                            // Both ends are converted from the server pattern yyyy-MM-dd HH:mm:ss
                            // to dd MMM yyyy and joined as "start - end". A missing date is passed
                            // as an empty string.
                            tvDateLoyaltyDetail.text =
                                String.format(
                                    "%s - %s",
                                    DateUtils.reformatDate(state.detail.historyRedeems?.startedAt.orEmpty(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"),
                                    DateUtils.reformatDate(state.detail.historyRedeems?.endedAt.orEmpty(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"),
                                )

                            tvDescDetail.text = state.detail.historyRedeems?.name
                            tvStoryDetail.text = state.detail.historyRedeems?.description
                            // The heart icon is set only here from the loaded detail. Tapping
                            // favourite calls the view model but does not change this icon
                            // directly.
                            if (state.detail.historyRedeems?.isFavorite.isTrue()) {
                                ivFavoriteLoyaltyDetail.setImageResource(R.drawable.ic_love)
                            } else {
                                ivFavoriteLoyaltyDetail.setImageResource(R.drawable.ic_unfavorite)
                            }

                            if (state.detail.historyRedeems?.isPremium.isTrue()) {
                                imgTagPremium.visible()
                            } else {
                                imgTagPremium.gone()
                            }

                            // The handler receives the whole detail object, not just
                            // historyRedeems.
                            toolbar.iconRightSecondary?.setClickAction(DetailClickHandler(state.detail, this@VoucherDetailActivity))
                        }
                    }

                is VoucherDetailViewModel.ViewState.DetailFailed -> {}

                else -> {}
            }
        }
    }

    private fun setLoading(loading: Boolean) =
        with(binding) {
            if (loading) {
                layoutRewardDetail.gone()
                shimmerDetail.visible()
            } else {
                layoutRewardDetail.visible()
                shimmerDetail.gone()
            }
        }

    override fun setupListeners() {
        binding.btnUsedVoucher.setClickAction {
            // Passing resultLauncher routes the camera screen's result back to the callback above,
            // which marks the voucher used.
            QRCameraActivity.start(this, resultLauncher, voucherId)
        }

        binding.ivFavoriteLoyaltyDetail.setClickAction {
            // Favourites are keyed by the redeem id taken from the loaded detail, not by the
            // voucher id from the intent.
            viewModel.addFavorite(redeemId)
        }
    }

    companion object {
        /**
         * The extra keys written here must match the ones onPreInit reads. The fade transition is
         * applied to the calling activity right after launching.
         */
        fun start(
            activity: Activity,
            voucherId: String,
            voucherStatus: String,
        ) {
            val intent = Intent(activity, VoucherDetailActivity::class.java)
            intent.putExtra("id_voucher", voucherId)
            intent.putExtra("status_voucher", voucherStatus)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
        }
    }
}
