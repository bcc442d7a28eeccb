/*
 * Lists the user's expired vouchers in a vertical RecyclerView, loaded page by page through
 * LoyaltyVoucherViewModel. initViews and onRetry request the current page. The expiredVouchers
 * observer adds each successful page to the adapter 200 ms later on the main looper, and advances
 * the page only when that page had items. Failures and loading states go to handleState.
 * onBindHook cancels queued appends, empties the list and restarts at page 1. A session flag set
 * in onPause makes the next onResume run that reload and then clear the flag.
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
class ExpiredCategoryFragmentV2 : Hilt_ExpiredCategoryFragmentV2<LoyaltyVoucherViewModel, FragmentVoucherCategoryBinding>(), RewardListener {
    var voucherAdapter: VoucherAdapter? = null
    private var page = 1
    /**
     * This Handler is kept as a field so that onBindHook can cancel appends still queued from an
     * earlier load.
     */
    private val appendHandler = Handler(Looper.getMainLooper())

    override fun getBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentVoucherCategoryBinding = FragmentVoucherCategoryBinding::inflate
    val viewModel: LoyaltyVoucherViewModel by viewModels()
    override fun createViewModel() = viewModel

    override fun onViewReady() {
        // The argument is read and its value discarded, so nothing in this fragment depends on it.
        arguments?.getString("data_voucher", "")
    }

    override fun setupToolbarListeners() {
        // This resets the base class's refresh state before the first load, so that load is
        // treated as one that may be followed by more.
        clearRefreshPending()
        refreshAfterLoad = true
    }

    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        val emptyData = EmptyData(R.drawable.img_empty_voucher, getString(R.string.lr_no_expired_voucher))
        // The adapter gets this fragment as its RewardListener, so item callbacks come back to
        // onRewardItemClick and onRewardClaimed below.
        voucherAdapter = VoucherAdapter(this, false, "expired", emptyData)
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
        observe(viewModel.expiredVouchers) {
            when (it) {
                is LoyaltyVoucherViewModel.UiState.ExpiredVoucherSuccess -> {
                    val data = it.rewards.data
                    val isNextPage = it.rewards.isNextPage
                    // The append is queued rather than applied at once, so the list only changes
                    // 200 ms after the state arrives.
                    appendHandler.postDelayed(
                        { adapter?.items?.addAll(data); adapter?.notifyDataSetChanged() },
                        200L
                    )
                    setRefreshPending()
                    // An empty page turns refreshAfterLoad off and leaves page unchanged. For
                    // example, if pages 1 and 2 have items, page becomes 3; if page 3 is then
                    // empty, page stays 3, so onRetry asks for page 3 again.
                    if (data.isEmpty()) refreshAfterLoad = false else {
                        page++
                        refreshAfterLoad = true
                    }
                }

                is LoyaltyVoucherViewModel.UiState.ExpiredVoucherFailed -> {
                    // The code and message from the failed state are wrapped in a Resource so the
                    // base class can show the error.
                    handleState(Resource.error(AppError(it.code, it.message)))
                }

                is LoyaltyVoucherViewModel.UiState.ExpiredVoucherLoading -> {
                    handleState(Resource.loading())
                }

                else -> {}
            }
        }
    }

    /**
     * This always reports not loading, so the base class never sees a load in progress from this
     * fragment.
     */
    override fun isLoading(): Boolean {
        return false
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshVoucherLoyalty
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindHook() {
        // Cancelling first stops a page queued by the previous load from landing after the clear
        // and putting old rows back into the emptied list.
        appendHandler.removeCallbacksAndMessages(null)
        adapter?.items?.clear()
        adapter?.notifyDataSetChanged()
        page = 1
        refreshAfterLoad = true
        // With page reset to 1, this fetch starts the list over from the first page.
        initViews()
    }

    override fun initViews() {
        viewModel.fetchExpiredVouchers(page, "expired")
    }

    override fun isClaimable(): Boolean {
        return viewModel.isLoggedIn()
    }

    override fun onRewardItemClick(data: RewardData, position: Int) {}

    override fun onRewardClaimed(data: RewardData, isLogin: Boolean, progress: Int, voucher: String) {
        // Only the claim callback opens the detail screen. A null id is passed on as an empty
        // string.
        VoucherDetailActivity.start(requireActivity(), data.id ?: "", "expired")
    }

    override fun onRetry() {
        viewModel.fetchExpiredVouchers(page, "expired")
    }

    override fun onPause() {
        // The flag is set on every pause, so any resume that follows a pause reloads the list from
        // page 1.
        viewModel.session.setExpiredRefreshFlag(true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.session.isExpiredRefreshFlag()) {
            onBindHook()
            // The flag is cleared only after the reload has been started, so a later resume
            // without a pause does not reload again.
            viewModel.session.setExpiredRefreshFlag(false)
        }
    }

    companion object {
        const val DEFAULT_OFFSET: Int = 0
    }
}
