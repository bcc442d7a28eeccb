/*
 * Shows the loyalty screen, which has a three-page pager of rewards, vouchers and a third page,
 * plus a card with the user's point balance. initViews builds the pager, picks the first tab from
 * the "reward_page" extra and asks the ViewModel for points; onResume and onRetry ask again.
 * observeData turns each uiState value into view changes: Loading and LoadingDone toggle the
 * shimmer, a successful fetch fills in the balance and user name, and AnonymousUser swaps in a
 * sign-in card. Tapping that card sets LoginClicked, which observeData turns into opening
 * LoginActivity before putting the state back to Idle.
 */
package id.co.cyvaren.presentation.loyalty

import adapter.MainPagerAdapter as LoyaltyPagerAdapter
import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import id.co.cyvaren.databinding.ActivityLoyaltyBinding
import dagger.hilt.android.AndroidEntryPoint
import app.util6.gone
import extensions.observe
import app.util6.visible
import id.co.obtedex.model.response.rewards.PointBalanceDomainModel
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.presentation.landing.LandingSignInFragment
import id.co.cyvaren.presentation.login.LoginActivity
import id.co.cyvaren.presentation.loyaltyfavorite.LoyaltyFavoriteFragmentV2
import id.co.cyvaren.presentation.vallerix.ValleRixFragmentV2
import id.co.cyvaren.presentation.loyaltyvoucher.LoyaltyVoucherFragment
import id.co.cyvaren.presentation.pointhistory.PointHistoryActivity
import app.common.loadImageWithPlaceholder
import androidx.core.content.ContextCompat as AppResources

@AndroidEntryPoint
class LoyaltyActivity :
    Hilt_LoyaltyActivity<LoyaltyViewModel, ActivityLoyaltyBinding>(ActivityLoyaltyBinding::inflate) {

    override val viewModel: LoyaltyViewModel by viewModels()

    /**
     * These fragment instances are made once for each activity instance and passed straight to the
     * adapter; anonim is used only when a user is signed in.
     */
    private val rewardsFragment = ValleRixFragmentV2()
    private val member = LoyaltyVoucherFragment()
    private val anonim = LoyaltyFavoriteFragmentV2()

    companion object {
        // page is matched without regard to case against "reward", "voucher" and "favorite"; any
        // other value leaves the pager on its first page with the button colours unchanged.
        fun start(activity: Activity, page: String) {
            val intent = Intent(activity, LoyaltyActivity::class.java)
            intent.putExtra("reward_page", page)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
        }
    }

    override fun initViews() {
        updateToolbarWithDefaults(binding.toolbar.toolbar, "", true)

        // The user is checked only here, so the third page stays LandingSignInFragment for the
        // rest of this activity instance even if the user signs in later.
        val pagerAdapter = if (viewModel.getUser() != null)
            LoyaltyPagerAdapter(this, listOf(rewardsFragment, member, anonim))
        else
            LoyaltyPagerAdapter(
                this, listOf(
                    rewardsFragment,
                    member,
                    LandingSignInFragment()
                )
            )
        // Swiping is off, so pages change only through selectTab, which keeps the pager and the
        // button colours in step.
        binding.vpPageLoyalty.isUserInputEnabled = false
        binding.vpPageLoyalty.adapter = pagerAdapter

        intent.extras?.let {
            val page = it.getString("reward_page", "")
            // For example, "Voucher" selects tab 1, while an empty or unknown value selects
            // nothing.
            if (!page.isNullOrEmpty() && page.equals("reward", ignoreCase = true)) selectTab(0)
            else if (!page.isNullOrEmpty() && page.equals("voucher", ignoreCase = true)) selectTab(1)
            else if (!page.isNullOrEmpty() && page.equals("favorite", ignoreCase = true)) selectTab(2)
        }

        // With no user this fetches nothing and only sets AnonymousUser, which shows the sign-in
        // card.
        viewModel.loadPoints()
    }

    override fun observeData() {
        observe(viewModel.uiState) {
            when (it) {
                is LoyaltyViewModel.UiState.OnGetPointsSuccess -> {
                    // Both a success and a failure hide the sign-in card; on failure the points
                    // layout shows whatever text it last held.
                    showAnonymousCard(false)
                    showPoints(it.data)
                }

                is LoyaltyViewModel.UiState.OnGetPointsFailed -> {
                    showAnonymousCard(false)
                }

                is LoyaltyViewModel.UiState.Loading -> {
                    setShimmerVisible(true)
                }

                is LoyaltyViewModel.UiState.LoadingDone -> {
                    setShimmerVisible(false)
                }

                is LoyaltyViewModel.UiState.AnonymousUser -> {
                    showAnonymousCard(true)
                }

                is LoyaltyViewModel.UiState.LoginClicked ->{
                    startActivity(Intent(this@LoyaltyActivity,LoginActivity::class.java))
                    // Setting Idle means the LiveData no longer holds LoginClicked, so observing
                    // it again does not open the login screen a second time.
                    viewModel.setState(LoyaltyViewModel.UiState.Idle)
                }

                else -> {}
            }
        }
    }

    // Anonymous users see the sign-in card instead of their points
    private fun showAnonymousCard(isAnonymous: Boolean) {
        binding.pointsLoyalty.run {
            if (isAnonymous) {
                pointsLoyaltyLayout.gone()
                cardAnonimUser.visible()
            } else {
                pointsLoyaltyLayout.visible()
                cardAnonimUser.gone()
            }
        }
    }

    /**
     * Loading and LoadingDone arrive in pairs, so the shimmer is hidden again after each fetch,
     * whether it succeeds or fails.
     */
    private fun setShimmerVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.pointsLoyalty.shimmerPointLoyalty.visible()
        } else {
            binding.pointsLoyalty.shimmerPointLoyalty.gone()
        }
    }

    private fun showPoints(data: PointBalanceDomainModel) {
        binding.pointsLoyalty.run {
            pointsLoyaltyLayout.visible()
            // For example, a balance of 150 is shown as "150" followed by a space and the lr_point
            // string.
            tvPoint.text = String.format("%s %s", data.data.point.toString(), getString(R.string.lr_point))
            // Reached only after OnGetPointsSuccess, which follows loadPoints only when getUser()
            // is non-null. A missing avatarUrl shows the placeholder image.
            val avatarUrl = viewModel.getUser()?.avatarUrl
            if (avatarUrl != null) imgUser.loadImageWithPlaceholder(avatarUrl, R.drawable.img_user_anonim)
            else imgUser.setImageResource(R.drawable.img_user_anonim)
            // Only the first word of the name is shown, so a name with spaces is cut at the first
            // space; a null name or user sets the text to null.
            tvUserName.text = viewModel.getUser()?.name?.split(" ")?.get(0)
        }
    }

    override fun onRetry() {
        viewModel.loadPoints()
    }

    override fun setupListeners(): Unit = binding.run {
        btnRewards.setClickAction { selectTab(0) }
        btnVouchers.setClickAction { selectTab(1) }
        btnFavorite.setClickAction { selectTab(2) }
        pointsLoyalty.cardAnonimUser.setClickAction {
            viewModel.setState(LoyaltyViewModel.UiState.LoginClicked)
        }
        // Tapping the points icon opens the point history; when the user comes back, onResume
        // reloads the balance.
        pointsLoyalty.imgPoint.setNavigateOnClick(PointHistoryActivity::class.java)
    }

    /**
     * Moves the pager to index, colours that button with base_text_pink and the other two with
     * base_purple; indexes outside 0 to 2 change nothing.
     */
    fun selectTab(index: Int) {
        with(binding) {
            when (index) {
                0 -> {
                    vpPageLoyalty.currentItem = index
                    btnRewards.setTextColor(AppResources.getColor(this@LoyaltyActivity, R.color.base_text_pink))
                    btnVouchers.setTextColor(AppResources.getColor(this@LoyaltyActivity, R.color.base_purple))
                    btnFavorite.setTextColor(AppResources.getColor(this@LoyaltyActivity, R.color.base_purple))
                }

                1 -> {
                    vpPageLoyalty.currentItem = index
                    btnRewards.setTextColor(AppResources.getColor(this@LoyaltyActivity, R.color.base_purple))
                    btnVouchers.setTextColor(AppResources.getColor(this@LoyaltyActivity, R.color.base_text_pink))
                    btnFavorite.setTextColor(AppResources.getColor(this@LoyaltyActivity, R.color.base_purple))
                }

                2 -> {
                    vpPageLoyalty.currentItem = index
                    btnRewards.setTextColor(AppResources.getColor(this@LoyaltyActivity, R.color.base_purple))
                    btnVouchers.setTextColor(AppResources.getColor(this@LoyaltyActivity, R.color.base_purple))
                    btnFavorite.setTextColor(AppResources.getColor(this@LoyaltyActivity, R.color.base_text_pink))
                }
            }
        }
    }

    /**
     * Finishes directly instead of calling the superclass, so any back handling in the fragments
     * is skipped.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Reloads on every resume, so the balance and card state are refreshed after returning from
     * login or history screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadPoints()
    }

}
