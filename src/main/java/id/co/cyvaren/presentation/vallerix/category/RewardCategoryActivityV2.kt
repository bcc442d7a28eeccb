/*
 * Shows a paged list of rewards for one category named in the launch intent, with a points card
 * above the list and a filter dialog in the toolbar menu. loadData requests each page with the
 * current page number and any saved filter, and the view model's uiState delivers the result. A
 * success posts the items to the list after a short delay and advances the page, while an empty
 * page clears refreshAfterLoad. Search, filter, resume and a failed favourite change all restart
 * the list at page 1, after cancelling pending posts and emptying the adapter. The points card
 * switches between a signed-in layout and an anonymous card depending on whether the view model
 * returns a user.
 */
package id.co.cyvaren.presentation.vallerix.category

import id.co.braretro.base.BaseAdapterRecyclerView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import id.co.cyvaren.databinding.ActivityRewardCategoryBinding
import data.empty.EmptyData
import app.util6.gone
import extensions.observe
import app.util6.visible
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.rewards.RewardData
import id.co.cyvaren.R
import id.co.cyvaren.presentation.loyalty.filter.FilterLoyaltyDialogFragment
import id.co.cyvaren.presentation.loyaltydetail.LoyaltyDetailActivityV2
import app.common.loadImageWithPlaceholder
import reward.RewardListener
import rx.state.Resource
import app.voucher.VoucherAdapter

@AndroidEntryPoint
class RewardCategoryActivityV2 : Hilt_RewardCategoryActivityV2<RewardCategoryViewModelV2, ActivityRewardCategoryBinding>(
    BindingInflater.inflater
), RewardListener, FilterLoyaltyDialogFragment.FilterListener {

    override val viewModel: RewardCategoryViewModelV2 by viewModels()
    /**
     * Assigned only in createAdapter. Reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rewardAdapter: VoucherAdapter

    /**
     * Holds the last request built by loadData. The filter dialog is seeded from it, so it carries
     * the page and category as well as the filters.
     */
    private var request = RequestRewards()
    /**
     * The next page to request. It starts at 1, rises after each non-empty result and is reset to
     * 1 by both reload methods.
     */
    private var page = 1
    /**
     * Filter values kept across pages. They are copied into the request only while hasFilter is
     * true.
     */
    private var filterRequest = RequestRewards()
    private var hasFilter = false
    /**
     * Set on every pause so the list is rebuilt when the screen returns. The first resume after
     * creation does no reload, because no pause has happened yet.
     */
    private var reloadOnResume = false
    /**
     * Main-thread handler for the delayed list updates. Removing its callbacks before a reload
     * stops a stale page from landing in the cleared list.
     */
    private val pageHandler = Handler(Looper.getMainLooper())

    companion object {
        private const val EXTRA_CATEGORY_REWARD = "category_reward"
        private const val EXTRA_CATEGORY_ID = "category_id"
        private const val EXTRA_FILTER_REWARD = "filter_reward"

        // The category name becomes the screen title. loadData reads categoryId back with getInt,
        // which gives 0 if the extra is absent.
        fun start(context: Context, category: String, categoryId: Int) {
            val intent = Intent(context, RewardCategoryActivityV2::class.java)
            intent.putExtra(EXTRA_CATEGORY_REWARD, category)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            context.startActivity(intent)
        }
    }

    /**
     * Unlike clearAndReload, this also drops any search or filter, so the next request carries
     * only limit, page and category.
     */
    fun resetAndReload() {
        filterRequest = RequestRewards()
        hasFilter = false
        pageHandler.removeCallbacksAndMessages(null)
        rewardAdapter.items.clear()
        rewardAdapter.notifyDataSetChanged()
        page = 1
        refreshAfterLoad = true
        loadData()
    }

    override fun onPause() {
        reloadOnResume = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            resetAndReload()
            reloadOnResume = false
        }
    }

    override fun onRewardItemClick(item: RewardData, position: Int) {
        val vm = viewModel
        // A null reward id is passed on as an empty string.
        val rewardId = item.id ?: ""
        vm.rewardRepository.fetchRewardDetail(vm.compositeDisposable, rewardId)
    }

    override fun onRewardClaimed(item: RewardData, isSuccess: Boolean, position: Int, voucher: String) {
        // The reward is read from the adapter by position rather than taken from item. position
        // must index the adapter's current items, or the lookup throws IndexOutOfBoundsException.
        val rewardItem = rewardAdapter.items[position]
        LoyaltyDetailActivityV2.launch(this, "${rewardItem.id}")
    }

    fun onEmptyStateAction() {}

    override fun onSearchSubmitted(keyWord: String) {
        // An empty keyword is ignored and leaves the list and the saved filter as they were. Any
        // other keyword replaces the whole filter with a search-only one.
        if (keyWord.isNotEmpty()) {
            hasFilter = true
            filterRequest = RequestRewards(search = keyWord)
            clearAndReload()
        }
    }

    override fun onFilterApplied(data: RequestRewards) {
        hasFilter = true
        // Builds a new request from the dialog's values. Page, limit and category are left out
        // here because loadData sets them on each call.
        filterRequest = RequestRewards(
            search = data.search,
            minPoint = data.minPoint,
            maxPoint = data.maxPoint,
            latitude = data.latitude,
            longitude = data.longitude,
            recomendation = data.recomendation,
            endedAt = data.endedAt
        )
        clearAndReload()
    }

    override fun setupObservers() = with(getBinding()) {
        // A missing extra gives an empty title.
        val title = intent?.extras?.getString(EXTRA_CATEGORY_REWARD) ?: ""
        tvTitle.text = title
        setupToolbar(toolbar.toolbar, "", true)

        // Only the points success or failure states hide this shimmer again.
        setShimmerVisible(true)

        val vm = viewModel
        // For a signed-in user the balance is fetched. Without a user, the state is set straight
        // to Initial, which shows the anonymous card.
        if (vm.getUser() != null) {
            vm.rewardRepository.fetchPointBalance(vm.compositeDisposable)
        } else {
            vm.uiState.value = RewardCategoryViewModelV2.RewardCategoryState.Initial
        }

        setupListeners()
        refreshAfterLoad = true
    }

    override fun setupListeners() {}

    override fun createLayoutManager() = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        val emptyData = EmptyData(
            resources = R.drawable.img_empty_rewards,
            info = getString(R.string.lr_reward_not_available)
        )
        rewardAdapter = VoucherAdapter(this, true, "pending", emptyData)
        return rewardAdapter as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun createRecyclerView(): RecyclerView = getBinding().rvRewardCategory

    override fun createSwipeRefreshLayout(): SwipeRefreshLayout = getBinding().swipeRefreshRewardCategory

    /**
     * Claiming is allowed only when the view model returns a user.
     */
    override fun isClaimable(): Boolean = viewModel.getUser() != null

    override fun setupViewModelObservers() {
        observe(viewModel.uiState) { state ->
            when (state) {
                is RewardCategoryViewModelV2.RewardCategoryState.FetchRewardsSuccess -> {
                    val data = state.data.data
                    // The page reaches the list 200 ms later on the main thread. clearAndReload
                    // and resetAndReload cancel this post if a reload starts first.
                    pageHandler.postDelayed({
                        handleState(Resource.success(data))
                    }, 200L)
                    setRefreshPending()
                    // An empty page means there is nothing more to load
                    if (data.isEmpty()) {
                        refreshAfterLoad = false
                    } else {
                        // page advances at once, not when the delayed post runs.
                        page++
                    }
                }
                RewardCategoryViewModelV2.RewardCategoryState.Loading -> {
                    handleState(Resource.loading())
                }
                is RewardCategoryViewModelV2.RewardCategoryState.OnGetPointsFailed -> {
                    setShimmerVisible(false)
                    setPointsCardVisible(false)
                }
                is RewardCategoryViewModelV2.RewardCategoryState.OnGetPointsSuccess -> {
                    setPointsCardVisible(false)
                    setShimmerVisible(false)
                    getBinding().pointsLoyalty.pointsLoyaltyLayout.visible()
                    // For example, a point value of 1200 shows as "1200 points".
                    getBinding().pointsLoyalty.tvPoint.text = String.format("%s points", state.data.data.point.toString())
                    // A missing user or avatar URL is passed as an empty string.
                    getBinding().pointsLoyalty.imgUser.loadImageWithPlaceholder(viewModel.getUser()?.avatarUrl.orEmpty(), R.drawable.img_user_anonim)
                    // Shows the first space-separated word of the name, so "First Last" becomes
                    // "First". A null user or name sets the text to null.
                    getBinding().pointsLoyalty.tvUserName.text = viewModel.getUser()?.name?.split(" ")?.get(0)
                }
                is RewardCategoryViewModelV2.RewardCategoryState.Initial -> {
                    setPointsCardVisible(true)
                }
                is RewardCategoryViewModelV2.RewardCategoryState.OnFailedSetFavorite -> {
                    // A failed favourite change rebuilds the list from page 1 and drops any
                    // filter.
                    resetAndReload()
                }
                else -> {}
            }
        }
    }

    override fun loadData() {
        // The !! throws if the intent has no extras, and a missing category id reads as 0.
        val categoryId = intent?.extras!!.getInt(EXTRA_CATEGORY_ID)
        // Asks for six rewards per page, for the current page and category.
        request = RequestRewards(
            limit = 6,
            page = page,
            category = categoryId.toString(),
        )
        // Saved filter fields are written onto the new request. For example, page 2 with search
        // "x" keeps limit 6 and the category and adds the search.
        if (hasFilter) {
            request.search = filterRequest.search
            request.minPoint = filterRequest.minPoint
            request.maxPoint = filterRequest.maxPoint
            request.latitude = filterRequest.latitude
            request.longitude = filterRequest.longitude
            request.endedAt = filterRequest.endedAt
            request.recomendation = filterRequest.recomendation
        }
        val vm = viewModel
        // Loading is set before the fetch starts, so the observer shows the loading state first.
        vm.uiState.value = RewardCategoryViewModelV2.RewardCategoryState.Loading
        vm.rewardRepository.fetchRewards(vm.compositeDisposable, request)
    }

    override fun isLoading(): Boolean = true

    /**
     * Unlike resetAndReload, this keeps the saved filter. Search and filter changes use it.
     */
    fun clearAndReload() {
        pageHandler.removeCallbacksAndMessages(null)
        rewardAdapter.items.clear()
        rewardAdapter.notifyDataSetChanged()
        page = 1
        refreshAfterLoad = true
        loadData()
    }

    /**
     * true shows the anonymous-user card and hides the points layout; false does the reverse.
     */
    fun setPointsCardVisible(isVisible: Boolean) = with(getBinding()) {
        if (isVisible) {
            pointsLoyalty.pointsLoyaltyLayout.gone()
            pointsLoyalty.cardAnonimUser.visible()
        } else {
            pointsLoyalty.pointsLoyaltyLayout.visible()
            pointsLoyalty.cardAnonimUser.gone()
        }
    }

    fun setShimmerVisible(isVisible: Boolean) = with(getBinding()) {
        if (isVisible) {
            pointsLoyalty.shimmerPointLoyalty.visible()
        } else {
            pointsLoyalty.shimmerPointLoyalty.gone()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                // The dialog gets the last request sent, which holds the current page and category
                // as well as any filter.
                val filterReq = request
                val filterFrag = FilterLoyaltyDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(EXTRA_FILTER_REWARD, filterReq)
                    }
                    // The activity is set as listener, so the dialog's choice comes back through
                    // onFilterApplied.
                    listener = this@RewardCategoryActivityV2
                }
                filterFrag.show(supportFragmentManager, "FILTER_BOTTOM_SHEET")
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
