/*
 * Hosts a swipe-disabled voucher pager: signed-in users get three pages (active, used, expired),
 * and everyone else gets a single sign-in page. Which one is decided once in initViews from
 * whether the session has a user. The three buttons wired in observeData call selectTab, which
 * moves the pager, restyles the buttons and records the page in selectedTab. onResume reads
 * selectedTab to call onBindHook on the page being shown. onPause sets the session's three voucher
 * refresh flags to true each time the fragment leaves the foreground.
 */
package id.co.cyvaren.presentation.loyaltyvoucher

import adapter.MainPagerAdapter as VoucherPagerAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import id.co.cyvaren.R
import id.co.cyvaren.databinding.FragmentLoyaltyVoucherBinding
import id.co.cyvaren.presentation.landing.LandingSignInFragment
import id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory.ExpiredCategoryFragmentV2
import id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory.UsedCategoryFragmentV2
import id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory.VoucherCategoryFragmentV2
import id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory.setShouldReloadVoucher
import app.util6.gone
import app.util6.setButtonStyle
import app.util6.visible

@AndroidEntryPoint
class LoyaltyVoucherFragment :
    Hilt_LoyaltyVoucherFragment<LoyaltyVoucherViewModel, FragmentLoyaltyVoucherBinding>() {

    /**
     * Index of the page last chosen by a button. It stays 0 until selectTab runs, and onResume
     * uses it to pick the page to rebind.
     */
    private var selectedTab: Int = 0
    /**
     * Kept so onResume can reach the page fragments. It is null until initViews runs, and while it
     * is null onResume does nothing.
     */
    private var pagerAdapter: VoucherPagerAdapter? = null

    override val viewModel: LoyaltyVoucherViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoyaltyVoucherBinding get() {
        return FragmentLoyaltyVoucherBinding::inflate
    }

    override fun initViews() {
        // The page order set here (active, used, expired) must match the indexes 0, 1 and 2 that
        // selectTab receives and onResume checks.
        if (this.viewModel.session.getUser() != null) {
            // User is logged in - show voucher tabs
            this.binding.layoutButtonTabVoucher.visible()
            
            pagerAdapter = VoucherPagerAdapter(
                requireActivity(),
                listOf(VoucherCategoryFragmentV2(), UsedCategoryFragmentV2(), ExpiredCategoryFragmentV2())
            )
        } else {
            // User not logged in - hide tabs and show sign in prompt
            this.binding.layoutButtonTabVoucher.gone()
            
            // The button row is hidden here, so no button can move selectedTab past index 0 while
            // this single page is shown.
            pagerAdapter = VoucherPagerAdapter(
                requireActivity(),
                listOf(LandingSignInFragment())
            )
        }
        binding.vpVoucherCategory.adapter = pagerAdapter
        // Swiping is turned off so the pager only moves through selectTab, which keeps selectedTab
        // and the button styles in step with the page shown.
        binding.vpVoucherCategory.isUserInputEnabled = false
    }

    override fun initListeners() {
    }

    override fun observeData() {
        binding.apply {
            // The click actions are registered here rather than in initListeners, which is left
            // empty.
            btnMyVoucher.setClickAction {
                selectTab(0)
            }
            btnUsedVoucher.setClickAction {
                selectTab(1)
            }
            btnExpiredVoucher.setClickAction {
                selectTab(2)
            }
        }
    }

    /**
     * Any position other than 0 or 1 falls into the last branch. For example, selectTab(2) shows
     * page 2, gives the expired button the purple background with white text, and sets the other
     * two to gray with black text.
     */
    private fun selectTab(position: Int) {
        binding.apply {
            selectedTab = position
            if (position == 0) {
                vpVoucherCategory.setCurrentItem(position)
                btnMyVoucher.setButtonStyle(requireContext(), R.drawable.bg_new_rounded_purple_loyalty, R.color.white)
                btnUsedVoucher.setButtonStyle(requireContext(), R.drawable.bg_new_rounded_gray_loyalty, R.color.black)
                btnExpiredVoucher.setButtonStyle(requireContext(), R.drawable.bg_new_rounded_gray_loyalty, R.color.black)
            } else if (position == 1) {
                vpVoucherCategory.setCurrentItem(position)
                btnMyVoucher.setButtonStyle(requireContext(), R.drawable.bg_new_rounded_gray_loyalty, R.color.black)
                btnUsedVoucher.setButtonStyle(requireContext(), R.drawable.bg_new_rounded_purple_loyalty, R.color.white)
                btnExpiredVoucher.setButtonStyle(requireContext(), R.drawable.bg_new_rounded_gray_loyalty, R.color.black)
            } else {
                vpVoucherCategory.setCurrentItem(position)
                btnMyVoucher.setButtonStyle(requireContext(), R.drawable.bg_new_rounded_gray_loyalty, R.color.black)
                btnUsedVoucher.setButtonStyle(requireContext(), R.drawable.bg_new_rounded_gray_loyalty, R.color.black)
                btnExpiredVoucher.setButtonStyle(requireContext(), R.drawable.bg_new_rounded_purple_loyalty, R.color.white)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each check needs both the index and the page type, so the signed-out sign-in page is
        // never rebound. Any exception thrown here is swallowed and the resume carries on.
        try {
            pagerAdapter?.let {
                if (selectedTab == 0 && it.fragments[selectedTab] is VoucherCategoryFragmentV2) {
                    (it.fragments[selectedTab] as VoucherCategoryFragmentV2).onBindHook()
                }
                if (selectedTab == 1 && it.fragments[selectedTab] is UsedCategoryFragmentV2) {
                    (it.fragments[selectedTab] as UsedCategoryFragmentV2).onBindHook()
                }
                if (selectedTab == 2 && it.fragments[selectedTab] is ExpiredCategoryFragmentV2) {
                    (it.fragments[selectedTab] as ExpiredCategoryFragmentV2).onBindHook()
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * These flags are set on every pause, whichever page was shown.
     */
    override fun onPause() {
        super.onPause()
        viewModel.session.setShouldReloadVoucher(true)
        viewModel.session.setUsedRefreshFlag(true)
        viewModel.session.setExpiredRefreshFlag(true)
    }
}
