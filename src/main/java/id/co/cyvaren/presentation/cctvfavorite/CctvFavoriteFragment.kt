/*
 * Shows the user's favourite CCTV entries in a vertical list with pull-to-refresh and reacts to
 * the events that CctvFavoriteViewModel publishes. Loads use the current keyword; a success hands
 * the data to the base list handling after a short delay. Loading and error events go straight to
 * that handling. Premium-status, favourite-saved and refresh events all pass through onBindHook,
 * which empties the list and queues a new load. A pause arms a premium-status check on the next
 * resume, and the result of that check also leads to a reload. Item callbacks from the adapter
 * open a viewer screen, share an entry or save a favourite.
 */
package id.co.cyvaren.presentation.cctvfavorite

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import cctv.favorite.CctvFavoriteAdapter
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.cyvaren.databinding.BaseFragmentDataListBinding
import dialog.SubscriptionPrompt
import extensions.observe
import extension.share
import id.co.braretro.helper.AppError
import id.co.obtedex.model.request.cctv.RequestCctvFavorite
import id.co.obtedex.model.response.cctv.CctvData
import id.co.cyvaren.R
import id.co.cyvaren.presentation.gardevo.GardeVoActivity
import id.co.cyvaren.presentation.subscription.SubscriptionActivity
import id.co.cyvaren.databinding.ItemCctvFavoriteBinding
import app.cctv.CctvListener
import app.cctv.callbacks.CallbackDispatcher
import rx.state.Resource

class CctvFavoriteFragment :
    Hilt_CctvFavoriteFragment<CctvFavoriteViewModel, BaseFragmentDataListBinding>(),
    CctvListener {

    private val viewModel by viewModels<CctvFavoriteViewModel>()
    /**
     * Created once in createAdapter. Its premium flag is copied in at creation and updated again
     * on OnUpdateStatus.
     */
    @JvmField var adapter2: CctvFavoriteAdapter? = null
    /**
     * Set by onPause and cleared on OnUpdateStatus. The first resume after creation therefore does
     * not check premium status; only a resume after a pause does.
     */
    private var refreshOnResume = false
    var isPremium = false

    /**
     * Passed to loadCctvUpdate. onBindHook resets it to empty, so any reload started there
     * searches with no keyword.
     */
    @JvmField var keyword = ""

    override fun createRecyclerView(): RecyclerView =
        binding.recyclerDataList

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentDataListBinding {
        return BaseFragmentDataListBinding::inflate
    }

    override fun createViewModel(): CctvFavoriteViewModel {
        return viewModel
    }

    override fun initViews() {
        // Every load runs through here, both at setup and when onBindHook posts it.
        viewModel.loadCctvUpdate(keyword)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshDataList
    }

    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        // The null check makes repeated calls return the same adapter, so its items and premium
        // flag are not replaced by a fresh instance.
        if (adapter2 == null) {
            adapter2 = CctvFavoriteAdapter(this)
            adapter2?.premiumUnlocked = isPremium
            adapter2?.setEmptyText("No Data")
        }
        @Suppress("UNCHECKED_CAST")
        return adapter2 as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    /**
     * Clears the keyword and the visible rows before reloading so stale rows are not shown.
     * Posting initViews to the main looper runs the load after the current observer callback has
     * returned, not inside it.
     */
    override fun onBindHook() {
        keyword = ""
        adapter2?.getItems()?.clear()
        adapter2?.notifyDataSetChanged()
        refreshAfterLoad = true
        Handler(Looper.getMainLooper()).post { initViews() }
    }

    override fun setupListeners() {
    }

    override fun setupToolbarListeners() {
        // Each search result replaces the keyword, clears the list and reloads it
        // (CallbackDispatcher). The listener is bound to this fragment's lifecycle.
        parentFragmentManager.setFragmentResultListener("KEYWORD_SEARCH_FAV", this, CallbackDispatcher(this))
        refreshAfterLoad = true
    }

    override fun setupObservers() {
        observe(viewModel.state) {
            when (it) {
                is CctvFavoriteViewModel.CctvFavoriteEvent.OnSuccessCctvFavorite -> {
                    val data = it.data.data
                    // The list is filled a little later, after the refresh indicator is stopped
                    Handler(Looper.getMainLooper()).postDelayed({ handleState(Resource.success(data)) }, 200L)
                    // The refresh indicator is stopped right away, and the rows arrive 200 ms
                    // later through the posted handleState call.
                    swipeRefreshLayout?.isRefreshing = false
                    refreshAfterLoad = false
                }
                CctvFavoriteViewModel.CctvFavoriteEvent.LoadingEvent -> {
                    handleState(Resource.loading())
                }
                is CctvFavoriteViewModel.CctvFavoriteEvent.OnFailedCctv -> {
                    handleState(
                        Resource.error(
                            AppError(
                                it.code,
                                it.message
                            )
                        )
                    )
                }
                is CctvFavoriteViewModel.CctvFavoriteEvent.OnUpdateStatus -> {
                    // The adapter gets the new premium flag before onBindHook rebuilds the list,
                    // so the reloaded rows use it.
                    isPremium = it.isPremium
                    adapter2?.premiumUnlocked = isPremium
                    onBindHook()

                    keyword = ""
                    // Disarms the resume check until the next onPause.
                    refreshOnResume = false
                }
                is CctvFavoriteViewModel.CctvFavoriteEvent.OnSetCctvFavorite -> {
                    onBindHook()
                }
                CctvFavoriteViewModel.CctvFavoriteEvent.RefreshEvent -> {
                    onBindHook()
                }
                else -> {}
            }
        }
    }

    override fun onPause() {
        refreshOnResume = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The check is made with an empty privilege token.
        if (refreshOnResume) viewModel.updateStatus(subsPrivilegeToken = "")
    }

    /**
     * Here a refresh shows the subscription prompt instead of reloading. Confirming the prompt
     * starts SubscriptionActivity.
     */
    override fun refresh() {
        activity?.let {
            SubscriptionPrompt.show(it, null) {
                startActivityFromFragment(SubscriptionActivity::class.java)
            }
        }
    }

    override fun openRoute(data: CctvData, viewBinding: ViewBinding) {
        val activity = requireActivity()
        // Requires an item binding of this type; any other binding throws ClassCastException here.
        viewBinding as ItemCctvFavoriteBinding
        val intent = Intent(activity, GardeVoActivity::class.java)
        intent.putExtra("CCTV_PARCEL", data)
        // CLEAR_TOP closes any activities above an existing GardeVoActivity in the task, so the
        // viewer is brought back instead of stacked.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
    }

    override fun openDetail(data: CctvData) {
        // Shares the entry's id as text together with its shareable URL.
        requireActivity().share(
            data.id.toString(),
            data.shareableUrl
        )
    }

    override fun isPlaying(): Boolean {
        return true
    }

    override fun loadStream(data: CctvData, position: Int, action: (Boolean) -> Unit) {
        // The result comes back through the view model's favouriteAdded observer. Success arrives
        // as OnSetCctvFavorite and failure as RefreshEvent, and both reload the list.
        viewModel.saveFavorite(RequestCctvFavorite(data.id))
    }
}
