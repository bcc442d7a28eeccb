/*
 * Shows one loyalty reward: its details, the user's point balance, and controls to favorite, share
 * and redeem it with points. The reward id comes from a deep link or an intent extra and is sent
 * with each repository call. Each call is handed the view model's composite disposable, and each
 * UI change is driven by one observed view state rather than by the calls themselves. A successful
 * redeem opens a dialog that cannot be cancelled, and either of its buttons closes the screen; a
 * failed redeem shows a dialog only when the balance is too low.
 */
package id.co.cyvaren.presentation.loyaltydetail

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.common.DialogHelper
import app.common.AppUtils
import app.util6.gone
import app.util6.loadImage
import extensions.observe
import app.util6.visible
import androidx.core.text.HtmlCompat
import id.co.obtedex.model.response.rewards.PurchaseData
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityLoyaltyDetailBinding
import java.net.HttpURLConnection
import redeem.RedeemDialogFragment
import util.LocaleHelper
import app.listeners.BaseViewModel

class LoyaltyDetailActivityV2: Hilt_LoyaltyDetailActivityV2<LoyaltyDetailViewModelV2, ActivityLoyaltyDetailBinding>(ActivityLoyaltyDetailBinding::inflate) {

    override val viewModel by viewModels<LoyaltyDetailViewModelV2>()

    /**
     * Filled by onPreInit and then sent with the detail, purchase and favorite requests. It stays
     * an empty string when neither a deep link nor the extra supplies an id, and that empty id is
     * still sent.
     */
    private var rewardId: String = ""

    /**
     * Only a RESULT_OK return passes the view model and this activity to
     * BiometricHelper.authenticate; any other result code is ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                BiometricHelper.authenticate(viewModel, this)
            }
        }

    override fun onPreInit() {
        val data = intent.data
        rewardId = if (data != null) {
            // A deep link takes precedence over the extra, and its last path segment is used as
            // the reward id. A link URI with no path segments gives an empty id.
            data.lastPathSegment ?: ""
        } else {
            // A missing extra, or a null passed to launch, falls back to an empty id.
            intent?.getStringExtra(REWARD_ID) ?: ""
        }
    }

    override fun initViews() {
        updateToolbarWithDefaults(binding.toolbar.toolbar, "", true)

        // The state is set to Loading before the request starts, so the shimmer covers the layout
        // until a detail result arrives.
        viewModel.state.value = LoyaltyDetailViewModelV2.ViewState.Loading
        viewModel.rewardRepository.loadRewardDetail(viewModel.compositeDisposable, rewardId)

        // Points are only requested for a signed-in user
        if (viewModel.loyaltyRepository.getUser() != null) {
            viewModel.rewardRepository.loadPointBalance(viewModel.compositeDisposable)
        } else {
            // With no user, Done hides the balance and the redeem button layout, so a signed-out
            // user sees the details but cannot redeem.
            viewModel.state.value = LoyaltyDetailViewModelV2.ViewState.Done
        }
    }

    override fun observeData() {
        // A single state stream drives every UI change; states with no branch here fall through to
        // the empty else and change nothing.
        observe(viewModel.state) { state ->
            when (state) {
                is LoyaltyDetailViewModelV2.ViewState.Loading -> showLoading(true)
                is LoyaltyDetailViewModelV2.ViewState.Idle -> showLoading(false)
                is LoyaltyDetailViewModelV2.ViewState.Done -> setPointsVisibility(false)
                is LoyaltyDetailViewModelV2.ViewState.OnGetRewardDetailSuccess -> {
                    val data = state.data

                    binding.apply {
                        imgThumbnailRewards.loadImage(
                            url = data.data.imageUrl,
                            placeHolderImg = R.drawable.placeholder_thumbnail_on_detail,
                            loader = pbPurchaseLoyalty
                        )

                        ivLogoDetailLoyalty.loadImage(
                            url = data.data.iconUrl,
                            errorImg = R.drawable.ic_new_logo
                        )

                        tvTitle.text = data.data.merchant
                        tvDateLoyaltyDetail.text = data.data.dateComplete
                        tvDescDetail.text = data.data.name
                        tvStoryDetail.text =  data.data.description

                        val price = data.data.pointPrice
                        val currentLanguage = LocaleHelper.getCurrentLanguage(this@LoyaltyDetailActivityV2)

                        // Any language other than English gets "Poin". The word is picked here
                        // instead of from a string resource, unlike the balance label below.
                        val staticText = if (currentLanguage.equals("en", ignoreCase = true)) "Point" else "Poin"

                        // The "%s %s" pattern joins the formatted number and the word with one
                        // space, giving for English the formatted price followed by " Point".
                        val pointPrice = String.format("%s %s", AppUtils.formatNumber(data.data.pointPrice), staticText)

                        tvPointsDetail.text = pointPrice

                        ivFavoriteLoyaltyDetail.apply {
                            if (data.data.isFavorite) setImageResource(R.drawable.ic_love)
                            else setImageResource(R.drawable.ic_unfavorite)
                        }

                        if (data.data.isPremium) {
                            imgTagPremium.visible()
                        } else {
                            imgTagPremium.gone()
                        }
                        // A remaining usage above zero shows the redeem button; zero or a negative
                        // value hides it and shows the purchase status text in its place.
                        if (data.data.remainingUsage > 0) {
                            btnRedeemPoint.visible()
                            tvStatusPurchase.gone()
                        } else {
                            btnRedeemPoint.gone()
                            tvStatusPurchase.visible()
                        }
                    }

                    // The share action is set only after the detail arrives, so it always shares
                    // the loaded reward. The !! makes a missing secondary toolbar icon throw here.
                    binding.toolbar.iconRightSecondary!!.setClickAction {
                        // The shared text is the reward name, a blank line, then the description,
                        // sent as plain text through a chooser that has no title.
                        val text = data.data.name + "\n\n" + data.data.description
                        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                            putExtra(Intent.EXTRA_TEXT, text)
                            type = "text/plain"
                        }, null))
                    }

                    // The loading view is dismissed only after every field is bound, so the user
                    // never sees a half-filled layout.
                    showLoading(false)
                }
                is LoyaltyDetailViewModelV2.ViewState.OnGetPointsSuccess -> {
                    setPointsVisibility(true)

                    val point = state.data.data.point
                    binding.tvPointsDetailAvailable.text = String.format(
                        "%s %s",
                        AppUtils.formatNumber(state.data.data.point),
                        getString(R.string.lr_point)
                    )
                }
                is LoyaltyDetailViewModelV2.ViewState.OnGetPointsFailed -> setPointsVisibility(false)
                is LoyaltyDetailViewModelV2.ViewState.OnSuccessSetFavorite -> {
                    // The icon follows the favorite flag in the server response rather than
                    // toggling the current image, so it matches the stored value even if requests
                    // overlap.
                    if (state.response.data.favorite) binding.ivFavoriteLoyaltyDetail.setImageResource(R.drawable.ic_love)
                    else binding.ivFavoriteLoyaltyDetail.setImageResource(R.drawable.ic_unfavorite)
                }
                is LoyaltyDetailViewModelV2.ViewState.OnSuccessPurchase -> {
                    showPurchaseSuccess(state.response.data)
                }
                is LoyaltyDetailViewModelV2.ViewState.OnFailedPurchaseAndRedeem -> {
                    // A dialog appears only for HTTP 400 with the name BalanceNotEnough, in any
                    // letter case; any other purchase failure leaves the screen unchanged.
                    if (state.code == HttpURLConnection.HTTP_BAD_REQUEST &&
                        state.name.equals("BalanceNotEnough", ignoreCase = true)
                    ) {
                        DialogHelper.showSuccessDialog(
                            this@LoyaltyDetailActivityV2,
                            getString(R.string.lr_insuffcient_point),
                            getString(R.string.lr_message_insufficient_point),
                            getString(R.string.label_dialog_btn_ok),
                            {},
                            false
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. Both buttons finish the
     * activity, and each dismisses the dialog first.
     */
    private fun showPurchaseSuccess(data: PurchaseData) {
        val title = getString(R.string.lr_voucher_redeemed)
        // The message resource holds markup, parsed here so that its tags render as styled text.
        val message = HtmlCompat.fromHtml(getString(R.string.lr_message_already_purchased), HtmlCompat.FROM_HTML_MODE_LEGACY)
        val leftText = getString(R.string.ep_label_save)
        val rightText = getString(R.string.lr_use)
        val onLeft: () -> Unit = { finish() }
        val onRight: () -> Unit = { finish() }

        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.alert_dialog_success_two_buttons_preferences, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val btnOne = view.findViewById<Button>(R.id.btn_one)
        val btnTwo = view.findViewById<Button>(R.id.btn_two)
        val tvLabel = view.findViewById<TextView>(R.id.tv_label)
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        btnOne.text = leftText
        btnTwo.text = rightText
        tvLabel.text = title
        tvMessage.text = message
        btnOne.setOnClickListener {
            dialog.dismiss()
            onLeft()
        }
        btnTwo.setOnClickListener { dialog.dismiss(); onRight() }

        // Color 0 is fully transparent, so only the inflated layout's own background shows around
        // the dialog.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
    }

    override fun setupListeners() {
        binding.btnRedeemPoint.setClickAction {
            val redeemDialog = RedeemDialogFragment()
            // The purchase is sent only when the user confirms in the redeem dialog; its outcome
            // returns as OnSuccessPurchase or OnFailedPurchaseAndRedeem.
            redeemDialog.onRedeem = { viewModel.rewardRepository.purchaseReward(viewModel.compositeDisposable, rewardId) }
            redeemDialog.show(supportFragmentManager, "DIALOG_REDEEM")
        }

        binding.ivFavoriteLoyaltyDetail.setClickAction {
            // The base Loading state is posted before the favorite request; the icon changes only
            // once OnSuccessSetFavorite arrives.
            viewModel.postState(BaseViewModel.ViewState.Loading)
            viewModel.rewardRepository.addFavorite(viewModel.compositeDisposable, rewardId)
        }
    }

    /**
     * Swaps the content layout and the shimmer so exactly one of them is visible.
     */
    private fun showLoading(isShow: Boolean) {
        binding.apply {
            if (isShow) {
                layoutRewardDetail.gone()
                shimmerDetail.visible()
            } else {
                layoutRewardDetail.visible()
                shimmerDetail.gone()
            }
        }
    }

    /**
     * The redeem button layout is grouped with the balance views, so a missing or failed balance
     * also removes the way to redeem.
     */
    private fun setPointsVisibility(isShow: Boolean) {
        binding.apply {
            if (isShow) {
                tvPointsAvailable.visible()
                tvPointsDetailAvailable.visible()
                ivCoin.visible()
                lyButtonRedeem.visible()
            } else {
                tvPointsAvailable.gone()
                tvPointsDetailAvailable.gone()
                ivCoin.gone()
                lyButtonRedeem.gone()
            }
        }
    }

    companion object {
        private const val REWARD_ID = "id_reward"

        /**
         * A null rewardId is put in the extra as is and read back in onPreInit as an empty id.
         */
        fun launch(activity: Activity, rewardId: String?) {
            activity.startActivity(
                Intent(activity, LoyaltyDetailActivityV2::class.java).apply {
                    putExtra(REWARD_ID, rewardId)
                }
            )
            // Called right after startActivity so the fade animations apply to this transition.
            activity.overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
        }
    }
}
