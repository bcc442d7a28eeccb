/*
 * Shows a paged, keyword-filtered list of cameras, and from its rows opens ads, routes, sharing
 * and favorite toggles. initViews asks the view model's repository for a page of 8 items. The
 * result comes back through CctvListViewModel.uiState, and handleCctvNearMe appends it to the
 * adapter after a 200 ms delay and advances page. page, keyword and the delayed appends on
 * mainHandler are shared state. Each path that restarts the list (a new search keyword,
 * onBindHook, a resume after a pause) cancels pending appends, empties the adapter and sets page
 * back to 1 before loading again.
 */
package id.co.cyvaren.presentation.cctvlist

import ui.adapter.cctv.CctvAdapter
import android.annotation.SuppressLint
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
import app.listeners.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.SubscriptionPrompt
import extensions.observe
import extension.share
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.braretro.helper.AppError
import id.co.obtedex.model.request.cctv.RequestCctv
import id.co.obtedex.model.request.cctv.RequestCctvFavorite
import id.co.obtedex.model.response.ads.v2.AdsDataModel
import id.co.obtedex.model.response.cctv.CctvData
import id.co.obtedex.model.response.cctv.v2.CctvItemDomain
import id.co.obtedex.model.response.homerewards.TypeAds
import id.co.cyvaren.databinding.FragmentCctvListBinding
import app.binding2.ItemCctvNearMeBinding
import id.co.cyvaren.presentation.adsplayer.video.DetailVideoAdsActivity
import id.co.cyvaren.presentation.gardevo.GardeVoActivity
import id.co.cyvaren.presentation.oblaro.homebanner.OblaRoBannerActivity
import id.co.cyvaren.presentation.subscription.SubscriptionActivity
import app.cctv.CctvListener
import app.rx.applySchedulers
import rx.state.Resource

@AndroidEntryPoint
@SuppressLint("NotifyDataSetChanged")
class CctvListFragment : Hilt_CctvListFragment<CctvListViewModel, FragmentCctvListBinding>(),
    CctvListener {

    private val viewModel: CctvListViewModel by viewModels()
    /**
     * Set in onPause and read in onResume, so a reload happens only on a resume that follows a
     * pause, not on the first resume.
     */
    private var isPaused = false
    /**
     * Runs the delayed adapter appends on the main thread; removeCallbacksAndMessages(null)
     * cancels appends still waiting, so results of an earlier load cannot land in a freshly
     * cleared list.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Search text sent with each page request; onBindHook and onResume reset it before loading.
     */
    @JvmField var keyword: String = ""
    /**
     * Next page to request, starting at 1; handleCctvNearMe raises it only when a response yields
     * new items.
     */
    private var page: Int = 1

    override fun createViewModel() = viewModel

    override fun setupListeners() {}

    override fun initViews() {
        // Built from the current page and keyword, so callers must set those before calling; the
        // page size is fixed at 8.
        val request = RequestCctv(
            limit = 8,
            page = page,
            keyword = keyword
        )
        // Loading is set before the request starts, so the observer shows the loading state before
        // any result can arrive.
        viewModel.uiState.value = CctvListViewModel.CctvListUiState.CctvListLoading
        viewModel.repository.loadCctvItem(viewModel.compositeDisposable, request)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCctvListBinding {
        return FragmentCctvListBinding::inflate
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupToolbarListeners() {
        // Listens for the "KEYWORD_SEARCH" result and reads the "keyword" string; a bundle without
        // that string is ignored.
        parentFragmentManager.setFragmentResultListener(
            "KEYWORD_SEARCH",
            this
        ) { _, bundle ->
            val result = bundle.getString("keyword")
            result?.let {
                clearRefreshPending()
                // Cancels appends still pending from the previous keyword before the list is
                // cleared, then restarts from page 1 with the new keyword.
                mainHandler.removeCallbacksAndMessages(null)
                keyword = result
                page = 1
                adapter?.items?.clear()
                adapter?.notifyDataSetChanged()
                initViews()
                setRefreshPending()
                refreshAfterLoad = true
            }
        }
        clearRefreshPending()
        refreshAfterLoad = true
    }

    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        // Builds the adapter only on the first call and returns the same one afterwards, so its
        // items survive repeated calls; ad clicks in it go to showScreen.
        if (adapter == null) {
            adapter = CctvAdapter(this) { showScreen(it) }
                .apply { emptyText = "No Data" } as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
        }
        return adapter as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun createRecyclerView(): RecyclerView {
        return binding.recyclerDataList
    }

    override fun setupObservers() {
        // OnSuccessCctvFavorite and any other state fall to the empty branch and change nothing
        // here.
        observe(viewModel.uiState) {
            when (it) {
                is CctvListViewModel.CctvListUiState.PopulateCCTV -> {
                    handleCctvNearMe(it.data)
                }

                is CctvListViewModel.CctvListUiState.CctvListLoading -> {
                    handleState(Resource.loading())
                }

                is CctvListViewModel.CctvListUiState.OnFailedCctv -> {
                    handleState(Resource.error(AppError(it.code, it.message)))
                }

                is CctvListViewModel.CctvListUiState.ShowDialogPremium -> {
                    // The premium prompt is shown only while the fragment has an activity;
                    // confirming it opens SubscriptionActivity.
                    activity?.let { context ->
                        SubscriptionPrompt.show(context, it.message) {
                            startActivityFromFragment(SubscriptionActivity::class.java)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private fun showScreen(data: AdsDataModel) {
        // Image ads open the banner screen with the "promo" source, video ads open
        // DetailVideoAdsActivity with the ad id under "KEY_ADS_ID", and other ad types do nothing.
        when (data.typeAds) {
            TypeAds.IMAGE -> OblaRoBannerActivity.start(
                requireActivity(),
                "promo",
                data.id,
                true
            )

            TypeAds.VIDEO -> {
                val context = requireContext()
                val intent = Intent(context, DetailVideoAdsActivity::class.java)
                intent.putExtra("KEY_ADS_ID", data.id)
                context.startActivity(intent)
            }

            else -> {}
        }
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshDataList
    }

    override fun refresh() {}

    /**
     * Returns true whatever the state of the list.
     */
    override fun isPlaying(): Boolean {
        return true
    }

    /**
     * Binding starts from an empty keyword and an empty list, then loads page 1.
     */
    override fun onBindHook() {
        keyword = ""
        resetList()
        refreshAfterLoad = true
        initViews()
    }

    private fun handleCctvNearMe(responseApi: CctvItemDomain) {
        val filtered = filterNewItems(responseApi.data)
        // New items are appended 200 ms later rather than at once; resetList and a new search
        // cancel an append still waiting here.
        mainHandler.postDelayed({
            adapter?.items?.addAll(filtered)
            adapter?.notifyDataSetChanged()
        }, 200)
        setRefreshPending()
        // Example: page 1 yielding 5 new items appends them and moves page to 2, so the next load
        // asks for page 2; a response with no new items leaves page unchanged and sets
        // refreshAfterLoad to false.
        if (filtered.isEmpty()) refreshAfterLoad = false else {
            page++
            refreshAfterLoad = true
        }
    }

    /**
     * Toggles the favorite for this item. action gets the server's new flag; a camera that needs
     * premium ("UpgradeToUnlock") brings the premium dialog, any other error a toast.
     */
    override fun loadStream(data: CctvData, adapterPosition: Int, action: (Boolean) -> Unit) {
        val model = viewModel
        val request = RequestCctvFavorite(data.id)
        // Loading is posted before the request and HideLoading on every emission, so the indicator
        // is cleared whether the call succeeds or fails.
        model.postState(BaseViewModel.ViewState.Loading)
        model.compositeDisposable.add(
            model.repository.requestFavorite(request).applySchedulers()
                .subscribe {
                    model.postState(BaseViewModel.ViewState.HideLoading)
                    when {
                        it is Resource.Success -> action(it.data.favorite)
                        // Only a 400 whose errorCode is "UpgradeToUnlock" goes to the premium
                        // dialog through uiState; other Error cases, including other 400s, end in
                        // a toast.
                        it is Resource.Error && it.code == 400 && it.errorCode == "UpgradeToUnlock" ->
                            model.uiState.value = CctvListViewModel.CctvListUiState.ShowDialogPremium(it.message)
                        it is Resource.Error -> model.postState(BaseViewModel.ViewState.ShowToast(it.message))
                    }
                }
        )
    }

    /**
     * viewBinding must be an ItemCctvNearMeBinding; any other binding makes the cast throw.
     */
    override fun openRoute(data: CctvData, viewBinding: ViewBinding) {
        with(requireActivity()) {
            GardeVoActivity.startWithData(
                viewBinding as ItemCctvNearMeBinding,
                this,
                data
            )
        }
    }

    override fun openDetail(data: CctvData) {
        // Shares the camera id as text together with its shareableUrl through the activity.
        requireActivity().share(data.id.toString(), data.shareableUrl)
    }

    fun resetList() {
        // Leaves keyword as it is; callers that need an empty search reset it themselves.
        mainHandler.removeCallbacksAndMessages(null)
        adapter?.items?.clear()
        adapter?.notifyDataSetChanged()
        page = 1
    }

    override fun onPause() {
        isPaused = true
        super.onPause()
    }

    /**
     * Only a resume after a pause reloads. The keyword is cleared before initViews, so this
     * reload and later pages all use the empty keyword.
     */
    override fun onResume() {
        super.onResume()
        if (isPaused) {
            resetList()
            keyword = ""
            initViews()
            isPaused = false
        }
    }
}
