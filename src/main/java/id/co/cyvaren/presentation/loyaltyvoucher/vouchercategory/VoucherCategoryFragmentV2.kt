/*
 * Shows a paged list of the user's "pending" vouchers and opens the voucher detail screen when a
 * reward is claimed. initViews and onRetry request the page held in pageNumber, and setupObservers
 * turns each myVouchers state into a Resource for handleState. Each non-empty page advances
 * pageNumber. onBindHook empties the adapter and restarts from page 1. onPause sets a session flag
 * that onResume reads to run that reset once.
 */
package id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import data.empty.EmptyData
import extensions.observe
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.braretro.helper.AppError
import id.co.obtedex.model.response.rewards.RewardData
import id.co.cyvaren.R
import id.co.cyvaren.databinding.FragmentVoucherCategoryBinding
import id.co.cyvaren.presentation.loyaltydetail.voucher.VoucherDetailActivity
import id.co.cyvaren.presentation.loyaltyvoucher.LoyaltyVoucherViewModel
import reward.RewardListener
import rx.state.Resource
import app.voucher.VoucherAdapter

@AndroidEntryPoint
class VoucherCategoryFragmentV2 :
    Hilt_VoucherCategoryFragmentV2<LoyaltyVoucherViewModel, FragmentVoucherCategoryBinding>() , RewardListener{
    /**
     * Kept so onBindHook can clear its items; it is null until createAdapter runs.
     */
    private var voucherAdapter: VoucherAdapter? = null
    private val viewModel: LoyaltyVoucherViewModel by viewModels()

    override fun createViewModel(): LoyaltyVoucherViewModel {
        return viewModel
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentVoucherCategoryBinding =
        FragmentVoucherCategoryBinding::inflate

    override fun initViews() {
        // Requests whatever pageNumber currently holds, so after a reset this is page 1.
        createViewModel().fetchMyVouchers(pageNumber, "pending")
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshVoucherLoyalty
    }
    /**
     * Only the reward id is used, with an empty string when it is null; success, index and voucher
     * are ignored.
     */
    override fun onRewardClaimed(reward: RewardData, success: Boolean, index: Int, voucher: String) {
        VoucherDetailActivity.start(
            requireActivity(),
            reward.id.orEmpty(),
            "pending"
        )
    }

    override fun isLoading(): Boolean {
        return false
    }


    override fun setupToolbarListeners() {
        clearRefreshPending()
        refreshAfterLoad = true
    }

    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        voucherAdapter = VoucherAdapter(
            this,
            false,
            "expired",
            EmptyData(
                R.drawable.img_empty_voucher,
                getString(R.string.lr_voucher_empty)
            )
        )
        // The cast is unchecked and is needed because the base class expects an adapter typed on
        // Any.
        return voucherAdapter as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun createRecyclerView(): RecyclerView {
        return binding.rvVoucherLoyalty
    }

    /**
     * Starts at 1, grows by one after each non-empty page and returns to 1 in onBindHook. For
     * example, after two non-empty pages it is 3, so the next fetch asks for page 3.
     */
    private var pageNumber: Int = 1
    override fun setupObservers() {
        observe(createViewModel().myVouchers) { state ->
            when (state) {
                is LoyaltyVoucherViewModel.UiState.MyVoucherSuccess -> {
                    val data = state.rewards.data
                    // The page reaches handleState 200 ms later on the main thread. The refresh
                    // flags and page counter below change before that delivery runs.
                    Handler(Looper.getMainLooper()).postDelayed({
                        handleState(Resource.success(data as Collection<Any>))
                    }, 200)
                    setRefreshPending()
                    // An empty page sets refreshAfterLoad to false and leaves pageNumber where it
                    // is.
                    if (data.isEmpty()) {
                        refreshAfterLoad = false
                    } else {
                        pageNumber++
                        refreshAfterLoad = true
                    }
                }

                is LoyaltyVoucherViewModel.UiState.MyVoucherFailed -> {
                    handleState(Resource.error(AppError(state.code, state.message)))
                }

                is LoyaltyVoucherViewModel.UiState.MyVoucherLoading -> {
                    handleState(Resource.loading())
                }
                else -> {}
            }
        }
    }

    override fun isClaimable(): Boolean {
        return createViewModel().isLoggedIn()
    }

    override fun onBindHook() {
        // Old items are cleared first so earlier pages are not shown alongside the new page 1.
        voucherAdapter?.items?.clear()
        voucherAdapter?.notifyDataSetChanged()
        pageNumber = 1
        refreshAfterLoad = true
        initViews()
    }

    override fun onRewardItemClick(reward: RewardData, index: Int) {
    }

    override fun onRetry() {
        createViewModel().fetchMyVouchers(pageNumber, "pending")
    }

    override fun setupListeners() {
    }

    override fun onPause() {
        // The flag is set on every pause, so any return to this fragment reloads from page 1.
        createViewModel().session.setShouldReloadVoucher(true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reload the list from the first page when coming back from a paused state
        if (createViewModel().session.shouldReloadVoucher()){
            onBindHook()
            // Clearing the flag after the reload stops a later resume without a pause from
            // reloading again.
            createViewModel().session.setShouldReloadVoucher(false)
        }
    }
}
