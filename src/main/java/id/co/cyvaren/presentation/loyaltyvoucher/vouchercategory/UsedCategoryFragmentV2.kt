/*
 * Lists the user's used vouchers in a vertical RecyclerView, loaded page by page through
 * LoyaltyVoucherViewModel with the "used" filter. initViews and onRetry fetch the current page.
 * The usedVouchers observer posts each successful page to the adapter through a new main-looper
 * Handler after 200 ms, and increments page only for non-empty pages. Errors and loading states
 * are passed to handleState. onBindHook clears the list and reloads from page 1. onPause sets a
 * session flag that the next onResume uses to trigger that reload, and then resets the flag.
 */
package id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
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
class UsedCategoryFragmentV2 : Hilt_UsedCategoryFragmentV2<LoyaltyVoucherViewModel, FragmentVoucherCategoryBinding>(), RewardListener {
    var voucherAdapter: VoucherAdapter? = null
    private var page = 1

    override fun getBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentVoucherCategoryBinding = FragmentVoucherCategoryBinding::inflate
    val viewModel: LoyaltyVoucherViewModel by viewModels()
    override fun createViewModel() = viewModel

    override fun setupToolbarListeners() {
        // This resets the base class's refresh state so the first load is treated as one that may
        // be followed by further pages.
        clearRefreshPending()
        refreshAfterLoad = true
    }

    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        val emptyData = EmptyData(R.drawable.img_empty_voucher, getString(R.string.lr_no_voucher_has_been_used))
        // Passing this fragment as the listener routes item clicks and claims to the callbacks
        // below.
        voucherAdapter = VoucherAdapter(this, false, "expired",emptyData)
        return voucherAdapter as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    override fun createRecyclerView(): RecyclerView {
        return binding.rvVoucherLoyalty
    }

    override fun setupListeners() {}

    override fun setupObservers() {
        observe(viewModel.usedVouchers) {
            when (it) {
                is LoyaltyVoucherViewModel.UiState.UsedVoucherSuccess -> {
                    val data = it.rewards.data
                    // Each success creates its own Handler, so these delayed appends are not held
                    // anywhere that onBindHook could cancel.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { adapter?.items?.addAll(data); adapter?.notifyDataSetChanged() },
                        200L
                    )

                    setRefreshPending()
                    // An empty page stops further loading and keeps page where it was. For
                    // example, after non-empty pages 1 and 2, page is 3; an empty page 3 leaves it
                    // at 3 for onRetry.
                    if (data.isEmpty()) refreshAfterLoad = false else {
                        page++
                        refreshAfterLoad = true
                    }
                }

                is LoyaltyVoucherViewModel.UiState.UsedVoucherFailed -> {
                    // The failed state's code and message are wrapped as an AppError inside a
                    // Resource for the base class's error handling.
                    handleState(Resource.error(AppError(it.code, it.message)))
                }

                is LoyaltyVoucherViewModel.UiState.UsedVoucherLoading -> {
                    handleState(Resource.loading())
                }

                else -> {}
            }
        }
    }

    /**
     * This always returns false, so the base class never treats this fragment as busy.
     */
    override fun isLoading(): Boolean {
        return false
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshVoucherLoyalty
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindHook() {
        // This clears the list and resets paging before initViews fetches page 1 again.
        adapter?.items?.clear()
        adapter?.notifyDataSetChanged()
        page = 1
        refreshAfterLoad = true
        initViews()
    }

    override fun initViews() {
        viewModel.fetchUsedVouchers(page, "used")
    }

    override fun isClaimable(): Boolean {
        return viewModel.isLoggedIn()
    }

    override fun onRewardItemClick(data: RewardData, position: Int) {}

    override fun onRewardClaimed(data: RewardData, isLogin: Boolean, progress: Int, voucher: String) {
        // Only the claim callback opens the detail screen, with a null id sent as an empty string.
        VoucherDetailActivity.start(requireActivity(), data.id ?: "", "used")
    }

    override fun onRetry() {
        viewModel.fetchUsedVouchers(page, "used")
    }

    override fun onPause() {
        // The flag is set on every pause, so the following resume always rebuilds the list.
        viewModel.session.setUsedRefreshFlag(true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.session.isUsedRefreshFlag()) {
            onBindHook()
            // The flag is reset only after onBindHook has started the reload, so it does not fire
            // again until the next pause.
            viewModel.session.setUsedRefreshFlag(false)
        }
    }

    companion object {
        const val DEFAULT_OFFSET: Int = 0
    }
}
