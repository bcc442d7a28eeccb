/*
 * Shows the user's favorite vouchers as a vertical, paged list with an empty-state image and text,
 * and lets items be favorited or opened. initViews and onLoadMore ask the view model for the
 * current page. setupObservers reacts to the view model's state stream, hands each fetched page on
 * after a short delay, and advances page only when that page held items. A successful favorite
 * change, or a resume after a pause, runs onBindHook, which empties the adapter and starts again
 * from the first page.
 */
package id.co.cyvaren.presentation.loyaltyfavorite

import id.co.braretro.base.BaseAdapterRecyclerView
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util6.ArrayUtils
import app.voucher.VoucherAdapter
import dagger.hilt.android.AndroidEntryPoint
import data.empty.EmptyData
import id.co.cyvaren.databinding.FragmentLoyaltyFavoriteBinding
import games.connection.DataDispatcher
import id.co.braretro.helper.AppError
import id.co.obtedex.model.response.rewards.RewardData
import id.co.cyvaren.R
import id.co.cyvaren.base.DataListFragmentV2
import id.co.cyvaren.presentation.loyaltydetail.LoyaltyDetailActivityV2
import reward.RewardListener
import rx.state.Resource

@AndroidEntryPoint
class LoyaltyFavoriteFragmentV2 : Hilt_LoyaltyFavoriteFragmentV2<LoyaltyFavoriteViewModelV2, FragmentLoyaltyFavoriteBinding>(), RewardListener {

    private val viewModelLazy by viewModels<LoyaltyFavoriteViewModelV2>()

    private lateinit var favoritesAdapter: VoucherAdapter
    private var paused = false


    /**
     * Starts at FIRST_PAGE + 1, so the first request is for page 1; onBindHook restores this same
     * value.
     */
    private var page = FIRST_PAGE.inc()

    companion object {
        const val FIRST_PAGE = 0
    }

    override fun setupToolbarListeners() {
        // Puts the screen into loading and re-arms paging with refreshAfterLoad before any page
        // has arrived.
        handleState(Resource.loading())
        clearRefreshPending()
        refreshAfterLoad = true
    }

    override fun createRecyclerView(): RecyclerView {
        return binding.rvFavoriteLoyalty
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
    }

    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        val empty = EmptyData(R.drawable.img_empty_favorite, getString(R.string.lr_no_favorite_vouchers))
        favoritesAdapter = VoucherAdapter(this, true, "pending", empty)
        // The cast lets the base class hold the voucher adapter as a generic adapter.
        // favoritesAdapter keeps the typed reference that onBindHook and onRewardClaimed use.
        return favoritesAdapter as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun setupObservers() {
        ArrayUtils.observe(this, createViewModel().state) {
            when(it) {
                is LoyaltyFavoriteViewModelV2.FavoriteState.Idle -> {
                    handleState(Resource.loading())
                }

                is LoyaltyFavoriteViewModelV2.FavoriteState.OnSuccessSetFavorite -> {
                    onBindHook()
                }

                is LoyaltyFavoriteViewModelV2.FavoriteState.OnFailedSetFavorite -> {
                    Toast.makeText(
                        requireContext(),
                        "Failed Add/Remove Favorite",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is LoyaltyFavoriteViewModelV2.FavoriteState.FetchRewardsSuccess -> {
                    val data = it.data.data

                    with(Handler(Looper.getMainLooper())) {
                        // A DataDispatcher posted to the main looper passes the items on 200 ms
                        // later, while the paging flags below are updated at once.
                        postDelayed(DataDispatcher(this@LoyaltyFavoriteFragmentV2,data), 200L)
                    }

                    setRefreshPending()
                    // An empty page stops paging by clearing refreshAfterLoad and leaves page
                    // unchanged. Otherwise page moves on, for example from 1 to 2 after the first
                    // non-empty result, so onLoadMore then asks for page 2.
                    if (data.isEmpty()) {
                        refreshAfterLoad = false
                    } else {
                        page++
                        refreshAfterLoad = true
                    }

                }

                is LoyaltyFavoriteViewModelV2.FavoriteState.FetchRewardsFailed -> {
                    // Fetch failures go through the base class's error handling, with the code and
                    // message taken from the state.
                    handleState(Resource.error(error = AppError(
                        it.code,
                        it.message
                    )))
                }
            }
        }
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshFavoriteLoyalty
    }

    override fun setupListeners() {
    }

    override fun isLoading(): Boolean {
        return true
    }

    // Clears the list and reloads from the first page
    override fun onBindHook() {
        favoritesAdapter.items.clear()
        favoritesAdapter.notifyDataSetChanged()
        // Must match the initial value of page, otherwise the reload would skip pages or repeat
        // them.
        page = FIRST_PAGE.inc()
        refreshAfterLoad = true
       initViews()
    }

    override fun getBindingInflater(): (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentLoyaltyFavoriteBinding {
        return FragmentLoyaltyFavoriteBinding::inflate
    }

    override fun createViewModel(): LoyaltyFavoriteViewModelV2 {
        return viewModelLazy
    }

    override fun initViews() {
        viewModelLazy.fetchRewards(page)
    }

    fun onLoadMore() {
        viewModelLazy.fetchRewards(page)
    }

    override fun isClaimable(): Boolean {
        // Claiming is allowed only while the repository returns a user.
        return viewModelLazy.rewardsRepository.getUser() != null
    }

    override fun onPause() {
        paused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // paused is set only in onPause, so the first resume after creation does not reload, while
        // each later resume refreshes the list once.
        if (paused) {
            onBindHook()
            paused = false
        }
    }

    override fun onRewardItemClick(data: RewardData, position: Int) {
        // A missing id is sent as an empty string. The result arrives as OnSuccessSetFavorite,
        // which reloads the list, or as OnFailedSetFavorite, which shows a toast.
        val id = data.id ?: ""
        viewModelLazy.favoriteUseCase.addFavorite(viewModelLazy.compositeDisposable, id)
    }

    override fun onRewardClaimed(data: RewardData, isClaimable: Boolean, position: Int, voucher: String) {
        // The detail screen opens with the id of the adapter's item at position, not with the id
        // of the data argument.
        val item = favoritesAdapter.items[position]
        LoyaltyDetailActivityV2.launch(
            requireActivity(),
            (item).id.toString()
        )
    }

}
