/*
 * Shows loyalty rewards in a two-column grid, loading them page by page and reacting to the State
 * LiveData of ValleRixViewModelV2. initViews sends the home request for page 1 and a paged request
 * otherwise. handleRewardsPage moves to the next page after each non-empty result, and onBindHook
 * resets to page 1 and reloads. Reloads also happen when the fragment returns from a pause and
 * when a favorite fails. Clicks on rewards, categories and favorites come back through the adapter
 * callback and either open another screen or start a request.
 */
package id.co.cyvaren.presentation.vallerix

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import vallerix.adapter.ValleRixAdapter

import app.listeners.BaseViewModel

import app.common.AppContextProvider

import dagger.hilt.android.AndroidEntryPoint

import decoration.ItemDividerDecoration

import extensions.observe

import id.co.braretro.helper.AppError
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.rewards.CategoryData
import id.co.obtedex.model.response.rewards.FeedItemRewards
import id.co.obtedex.model.response.rewards.RewardData
import id.co.cyvaren.R
import id.co.cyvaren.databinding.FragmentValleRixV2Binding
import id.co.cyvaren.presentation.loyalty.category.LoyaltyCategoriesActivity
import id.co.cyvaren.presentation.loyaltydetail.LoyaltyDetailActivityV2
import id.co.cyvaren.presentation.vallerix.category.RewardCategoryActivityV2

import id.co.braretro.base.BaseAdapterRecyclerView

import rx.state.Resource

@AndroidEntryPoint
@SuppressLint("NotifyDataSetChanged")
class ValleRixFragmentV2 :
    Hilt_ValleRixFragmentV2<ValleRixViewModelV2, FragmentValleRixV2Binding>(),
    ValleRixAdapter.ValleRixCallback {

    // State management
    private var page = 1
    /**
     * Set in onPause and read in onResume, so the first resume after creation does not reload;
     * only a return from a pause does.
     */
    private var wasPaused = false

    // Data holders
    private val menuCategories = mutableListOf<CategoryData>()
    /**
     * Assigned inside createAdapter, so that must run before onBindHook, the span lookup or any
     * click callback touches it.
     */
    lateinit var mAdapter: ValleRixAdapter

    // View model lazy initialization
    private val viewModel by viewModels<ValleRixViewModelV2>()

    // View binding inflater
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentValleRixV2Binding =
        FragmentValleRixV2Binding::inflate

    // Lifecycle methods
    override fun setupToolbarListeners() {
        handleState(Resource.loading())
        binding.recyclerDataList.apply {
            addItemDecoration(
                ItemDividerDecoration(context, 1, false).apply {
                    // The drawable is applied only when the resource resolves; otherwise the
                    // decoration keeps whatever drawable it was built with.
                    val divider = ContextCompat.getDrawable(AppContextProvider.getContext(), R.drawable.bg_item_divider_recyclerview)
                    if (divider != null)
                        drawable = divider
                })
        }
        clearRefreshPending()
        refreshAfterLoad = true
    }

    override fun initViews() {
        val currentPage = page
        // Both values are set synchronously, so an active observer first shows loading and then
        // ignores Handled, and Handled stays as the latest value that LiveData hands to later
        // observers.
        viewModel.state.value = ValleRixViewModelV2.State.Loading
        viewModel.state.value = ValleRixViewModelV2.State.Handled
        // Page 1 asks for the home feed with RequestRewards(20, 1); any later page first clears
        // the view model's categories and then sends, e.g. for page 3, RequestRewards(6, 3).
        if (currentPage == 1) {
            viewModel.userSession.fetchRewardsHome(viewModel.compositeDisposable, RequestRewards(20, 1))
        } else {
            viewModel.categories.clear()
            viewModel.userSession.fetchRewardsPage(viewModel.compositeDisposable, RequestRewards(6, currentPage))
        }
    }

    override fun setupObservers() {
        observe(this, viewModel.state) { state ->
            when (state) {
                is ValleRixViewModelV2.State.OnGetSuccessRewards -> handleRewardsPage(state.data)
                is ValleRixViewModelV2.State.OnGetFailedRewards -> handleState(Resource.error(AppError(state.code, state.message)))
                is ValleRixViewModelV2.State.Loading -> handleState(Resource.loading())
                is ValleRixViewModelV2.State.EmptyRewards -> handleRewardsPage(emptyList())
                is ValleRixViewModelV2.State.FavoriteFailed -> onBindHook()
                is ValleRixViewModelV2.State.OnGetCategories -> {
                    menuCategories.clear()
                    menuCategories.addAll(state.dataList)
                }
                is ValleRixViewModelV2.State.OnGetMenu -> {
                    // cachedCategories lives in the companion object, so this list is shared by
                    // every instance of the fragment and outlives any single one.
                    cachedCategories.clear()
                    cachedCategories.addAll(state.dataList)
                }
                else -> {
                }
            }
        }
    }

    override fun setupListeners() {
    }

    // Recycler view setup
    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> =
        (ValleRixAdapter(this).also { mAdapter = it } as BaseAdapterRecyclerView<*, *>) as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>

    override fun createLayoutManager() = GridLayoutManager(requireContext(), 2)

    override fun createRecyclerView() = binding.recyclerDataList

    override fun getSwipeRefreshLayout() = binding.swipeRefreshDataList

    override fun createViewModel() = viewModel

    /**
     * Clears the shown items and sets page back to 1 before calling initViews, so the request
     * takes the home-feed branch again.
     */
    override fun onBindHook() {
        mAdapter.items.clear()
        mAdapter.notifyDataSetChanged()
        page = 1
        refreshAfterLoad = true
        initViews()
    }

    override fun setupSpanSizeLookup(layoutManager: GridLayoutManager) {
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = mAdapter.getItemViewType(position)
                // In the grid of 2 spans, type 100 fills a row, type 200 takes half a row, and any
                // other type gets spanCount, which is also a full row.
                return when (viewType) {
                    100 -> 2 // full width
                    200 -> 1 // half width
                    else -> layoutManager.spanCount
                }
            }
        }

    }

    /**
     * Favorites are enabled only while the repository holds a non-null user.
     */
    override fun isFavoriteEnabled(): Boolean {
        return viewModel.repository.user != null
    }

    // Handle loyalty rewards page
    private fun handleRewardsPage(maps: List<FeedItemRewards>) {
        // The success state is shown 200 ms later on the main thread, while the refresh flags and
        // page counter below change at once, so a request started in between already uses the
        // advanced page.
        Handler(Looper.getMainLooper()).postDelayed({
            handleState(Resource.success(maps))
        }, 200)
        setRefreshPending()

        // An empty page stops paging. Otherwise the page advances, so after page 1 loads, the next
        // initViews takes the page-2 branch.
        if (maps.isEmpty()) {
            refreshAfterLoad = false
        } else {
            page++
            refreshAfterLoad = true
        }
        binding.recyclerDataList.invalidateItemDecorations()

    }

    // Resume/Pause lifecycle
    override fun onPause() {
        wasPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            // Returning from a pause always restarts from page 1, so items loaded on later pages
            // are dropped and fetched again.
            onBindHook()
            wasPaused = false
        }
    }

    // Favorite and categories handling
    override fun onFavoriteClicked(model: RewardData, position: Int) {
        // The outcome is not handled here; in setupObservers only a FavoriteFailed state reacts,
        // by reloading the list.
        val rewardId = model.id.toString()
        viewModel.postState(BaseViewModel.ViewState.Loading)
        viewModel.userSession.addFavorite(viewModel.compositeDisposable, rewardId)
    }

    override fun onCategoryClicked(data: CategoryData, allMenu: List<CategoryData>) {
        // An item whose nickname equals the lr_more string, ignoring case, opens the full category
        // list and passes menuCategories under "menu_loyalty". Every other item opens its own
        // category screen using its nickname and its id converted to Int.
        if (data.nickname.equals(
                requireActivity().getString(R.string.lr_more),
                ignoreCase = true
            )
        ) {
            val context = requireActivity()
            val intent = Intent(context, LoyaltyCategoriesActivity::class.java)
            intent.putParcelableArrayListExtra("menu_loyalty", ArrayList(menuCategories))
            context.startActivity(intent)
        } else {
            RewardCategoryActivityV2.start(requireContext(), data.nickname, data.id.toInt())
        }
    }

    override fun onRewardClicked(model: RewardData) {
        LoyaltyDetailActivityV2.launch(requireActivity(), model.id.toString())
    }

    companion object {
        /**
         * Filled only from OnGetMenu states and cleared before each refill, so it holds the last
         * menu list received by any instance.
         */
        val cachedCategories = mutableListOf<CategoryData>()
    }
}
