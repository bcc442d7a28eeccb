/*
 * Shows a paged list of CCTVs around the host's current location. It reloads the list from page 1
 * on bind, on return from a pause and after a failed favorite request. Every load goes through
 * initViews, which builds a request from cctvComponent plus the current page and keyword and hands
 * it to the view model's use case. Results come back as CctvNearViewModel states in
 * setupObservers. Item actions (favoriting, sharing, opening a route) arrive through the
 * CctvListener methods.
 */
package id.co.cyvaren.presentation.cctvnear

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.ads.dispatch.ActionRunnable
import app.binding2.ItemCctvNearMeBinding
import app.cctv.CctvListener
import app.cctv.adapter.CctvAdapter
import app.cctv.callbacks.CallbackDispatcher
import dialog.SubscriptionPrompt
import app.favorite.FavoriteConsumer
import app.listeners.BaseViewModel
import app.rx.applySchedulers
import extensions.observe
import extension.share
import provider.CctvInjectable
import dagger.hilt.android.AndroidEntryPoint
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.cyvaren.databinding.BaseFragmentDataListBinding
import id.co.braretro.helper.AppError
import id.co.obtedex.model.request.cctv.RequestCctv
import id.co.obtedex.model.request.cctv.RequestCctvFavorite
import id.co.obtedex.model.response.cctv.CctvData
import id.co.cyvaren.presentation.cctv.CctvActivity
import id.co.cyvaren.presentation.gardevo.GardeVoActivity
import id.co.cyvaren.presentation.subscription.SubscriptionActivity
import rx.state.Resource

@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class CctvNearFragment :
    Hilt_CctvNearFragment<CctvNearViewModel, BaseFragmentDataListBinding>(), CctvListener {

    /**
     * Set in onPause and read in onResume, so only a resume that follows a pause triggers a
     * reload.
     */
    private var isPaused: Boolean = false
    private val viewModel: CctvNearViewModel by viewModels()
    /**
     * The 1-based page sent with the next request. It advances after a non-empty PopulateMaps
     * while a user is present and goes back to 1 in resetList.
     */
    private var page: Int = 1
    var keyword: String = ""
    private var cctvAdapter: CctvAdapter? = null
    /**
     * Assigned in onAttach only when the host is a CctvActivity. Because it is lateinit, reading
     * it under any other host throws.
     */
    lateinit var cctvComponent: CctvInjectable


    override fun initViews() {
        // Uses radius 10 around the location read from cctvComponent, plus page and keyword as
        // they currently stand, so reload paths reset those fields before calling.
        val cctv = RequestCctv(
            lat = cctvComponent.getCurrentLocation().latitude,
            lng = cctvComponent.getCurrentLocation().longitude,
            radius = 10,
            page = page,
            keyword = keyword
        )

        // Loading is set first so the observer shows loading. Reset follows so the value LiveData
        // keeps is one the observer ignores, and a later observer does not replay Loading.
        viewModel.state.value = CctvNearViewModel.ViewState.Loading
        viewModel.state.value = CctvNearViewModel.ViewState.Reset
        viewModel.cctvUseCase.loadGardeVo(viewModel.compositeDisposable, cctv)
    }

    override fun setupToolbarListeners() {
        parentFragmentManager.setFragmentResultListener("KEYWORD_SEARCH_NEAR", this, CallbackDispatcher(this))
        refreshAfterLoad = true
    }

    override fun createViewModel(): CctvNearViewModel = viewModel

    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        // Built once and reused, so later calls return the same adapter with its items. The cast
        // to the base adapter type is unchecked.
        if (cctvAdapter == null) {
            cctvAdapter = CctvAdapter(this).apply { this.emptyText = "No Data" }
        }
        return cctvAdapter as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(
            /* context = */ requireContext(),
            /* orientation = */ RecyclerView.VERTICAL,
            /* reverseLayout = */ false
    )

    override fun createRecyclerView(): RecyclerView = binding.recyclerDataList

    override fun setupObservers() {
        observe(viewModel.state) { state ->
            when (state) {
                is CctvNearViewModel.ViewState.Loading -> {
                    handleState(Resource.loading())
                }

                is CctvNearViewModel.ViewState.OnFailedInbox -> {
                    handleState(Resource.error(AppError(state.code, state.message)))
                }

                is CctvNearViewModel.ViewState.PopulateMaps -> {
                    // The data goes to ActionRunnable on the main looper 200 ms later, but the
                    // paging fields below change at once. For example, a page-1 result with items
                    // and a user present moves page to 2 and keeps refreshAfterLoad true. An empty
                    // result leaves page unchanged and sets refreshAfterLoad false.
                    Handler(Looper.getMainLooper())
                        .postDelayed(ActionRunnable(this, state.data), 200)
                    setRefreshPending()
                    if (state.data.data.isNotEmpty() && viewModel.userSession.user != null) {
                        page++
                        refreshAfterLoad = true
                    } else {
                        refreshAfterLoad = false
                    }
                }

                is CctvNearViewModel.ViewState.Idle -> {
                    // Idle follows a failed favorite request and repeats onBindHook's reload from
                    // page 1 with an empty keyword.
                    keyword = ""
                    resetList()
                    refreshAfterLoad = true
                    initViews()
                }

                CctvNearViewModel.ViewState.NeedSubscription ->
                    activity?.let {
                        SubscriptionPrompt.show(it, null) {
                            startActivityFromFragment(SubscriptionActivity::class.java)
                        }
                    }

                is CctvNearViewModel.ViewState.OnSuccessCctvFavorite -> {}

                is CctvNearViewModel.ViewState.Reset -> {}
            }
        }
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshDataList

    override fun refresh() {}

    override fun onBindHook() {
        keyword = ""
        resetList()
        refreshAfterLoad = true
        initViews()
    }

    override fun isPlaying(): Boolean {
        return viewModel.userSession.user != null
    }

    override fun setupListeners() {

    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentDataListBinding {
        return BaseFragmentDataListBinding::inflate
    }

    fun resetList() {
        // Clears the items and redraws the whole list. If the adapter is null the list is left
        // alone, but page still returns to 1.
        adapter?.items?.clear()
        adapter?.notifyDataSetChanged()
        page = 1
    }

    override fun loadStream(
        cctv: CctvData,
        adapterPosition: Int,
        callBack: (Boolean) -> Unit
    ) {
        // Sends a favorite request by cctv id and keeps the subscription in the view model's
        // compositeDisposable. FavoriteConsumer receives the result together with callBack.
        val favorite = RequestCctvFavorite(cctv.id)
        viewModel.postState(BaseViewModel.ViewState.Loading)
        viewModel.compositeDisposable.add(
            viewModel.cctvUseCase.requestFavorite(favorite).applySchedulers()
                .subscribe(FavoriteConsumer(callBack, viewModel))
        )
    }

    override fun openDetail(data: CctvData) {
        requireActivity().share(data.id.toString() , data.shareableUrl)
    }

    override fun openRoute(data: CctvData, binding: ViewBinding) {
        // The binding must be an ItemCctvNearMeBinding, or the cast throws ClassCastException.
        requireActivity().run {
            GardeVoActivity.startWithData(
                binding as ItemCctvNearMeBinding,
                this,
                data
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CctvActivity) {
            cctvComponent = context
        }
    }

    override fun onPause() {
        isPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Only a return after onPause reloads from page 1; keyword is cleared before initViews, so
        // that reload and later pages all use the empty keyword.
        if (isPaused) {
            resetList()
            keyword = ""
            initViews()
            isPaused = false
        }
    }
}
