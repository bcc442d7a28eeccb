/*
 * Fragment form of the point history list, with the same paging through PointHistoryViewModel.
 * initViews requests the page in page, and the state observer dispatches results, advances page on
 * non-empty results and forwards failures and loading to handleState. When hosted by MainActivity,
 * it hides the host's navigation in the resume hook and shows it again in the unbind hook. Every
 * pause marks the list stale, so the following resume rebuilds it from page 1 through onBindHook.
 */
package id.co.cyvaren.presentation.pointhistory

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import id.co.braretro.base.BaseAdapterRecyclerView
import navigation.ScrollCallbacks
import dagger.hilt.android.AndroidEntryPoint
import id.co.cyvaren.databinding.FragmentPointHistoryBinding
import extensions.observe
import games.connection.DataDispatcher
import id.co.braretro.helper.AppError
import id.co.obtedex.model.request.point.HistoryPointRequest
import id.co.cyvaren.presentation.main.MainActivity
import recycler.PointHistoryAdapter
import rx.state.Resource

@AndroidEntryPoint
class PointHistoryFragment :
    Hilt_PointHistoryFragment<PointHistoryViewModel, FragmentPointHistoryBinding>() {
    private var historyAdapter: PointHistoryAdapter? = null
    /**
     * Only set when the host is MainActivity; otherwise it stays null and the navigation show and
     * hide calls are skipped.
     */
    private var listener: ScrollCallbacks? = null
    /**
     * Set on every pause so the next resume reloads the list from page 1; it starts false, so the
     * first resume does not reload.
     */
    private var needsRefresh = false

    // Pages are counted from 1
    private var page = 1

    private val historyViewModel: PointHistoryViewModel by viewModels()

    override fun createViewModel(): PointHistoryViewModel = historyViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            // Relies on MainActivity implementing ScrollCallbacks; if it did not, this cast would
            // throw at runtime.
            listener = context as ScrollCallbacks
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPointHistoryBinding {
        return FragmentPointHistoryBinding::inflate
    }

    override fun onResumeHook() {
        listener?.hideNavigation()
    }

    override fun setupListeners() {

    }

    /**
     * Requests the current page; onBindHook reuses this after rewinding page to 1.
     */
    override fun initViews() {
        createViewModel().requestHistory(
            HistoryPointRequest(
                page = page
            )
        )
    }

    override fun onViewReady() {
        clearRefreshPending()
        refreshAfterLoad = true
    }

    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        if (historyAdapter == null) {
            historyAdapter = PointHistoryAdapter().apply { emptyInformationString = "No Data" }
        }
        // Unchecked cast from the concrete adapter to the generic base type the override must
        // return.
        return historyAdapter as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    override fun createRecyclerView(): RecyclerView {
        return binding.recyclerDataList
    }

    override fun setupObservers() {
        observe(createViewModel().state) { state ->
            when (state) {
                is PointHistoryViewModel.PointHistoryState.ResultHistoryPoint -> {
                    // The result is wrapped in DataDispatcher and run on the main thread 200 ms
                    // later, while the page bookkeeping below runs immediately.
                    Handler(Looper.getMainLooper()).postDelayed(DataDispatcher(
                        this,
                        state.data
                    ), 200
                    )
                    setRefreshPending()
                    // An empty page means there is nothing more to load
                    if (state.data.historyList.isEmpty()) {
                        refreshAfterLoad = false
                    } else {
                        // Example: after page 1 returns entries, page becomes 2, so the next
                        // initViews call asks for page 2.
                        page += 1
                    }

                }

                is PointHistoryViewModel.PointHistoryState.OnFailedHistoryPoint -> {
                    handleState(Resource.error(AppError(state.code, state.message)))
                }

                is PointHistoryViewModel.PointHistoryState.Loading -> {
                    handleState(Resource.loading())
                }

                else -> {}
            }
        }
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshDataList

    /**
     * Clears the shown items and restarts from page 1 with refreshAfterLoad re-enabled; onResume
     * also calls this after a pause.
     */
    override fun onBindHook() {
        historyAdapter?.items?.clear()
        historyAdapter?.notifyDataSetChanged()
        page = 1
        refreshAfterLoad = true
        initViews()
    }

    override fun onUnbindHook() {
        // Restores the navigation that onResumeHook hid.
        listener?.showNavigation()
    }

    override fun onPause() {
        super.onPause()
        needsRefresh = true
    }

    override fun onResume() {
        super.onResume()

        // Cleared after the reload so a later resume that had no pause does not repeat it.
        if (needsRefresh) {
            onBindHook()
            needsRefresh = false
        }
    }
}
