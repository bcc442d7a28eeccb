/*
 * Shows point history entries as a paged vertical list inside a swipe-refresh layout, backed by
 * PointHistoryViewModel. loadData asks the view model for the page held in page. setupObservers
 * reacts to the view model's state: results go to DataDispatcher and move page forward, while
 * failures and loading go to handleState as Resource values. page and refreshAfterLoad are shared
 * between the observer and onBindHook, which rewinds both and loads again.
 */
package id.co.cyvaren.presentation.pointhistory

import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import id.co.braretro.base.BaseAdapterRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.co.cyvaren.databinding.ActivityPointHistoryBinding
import extensions.observe
import games.connection.DataDispatcher
import id.co.braretro.helper.AppError
import id.co.obtedex.model.request.point.HistoryPointRequest
import recycler.PointHistoryAdapter
import rx.state.Resource

@AndroidEntryPoint
class PointHistoryActivity :
    Hilt_PointHistoryActivity<PointHistoryViewModel, ActivityPointHistoryBinding>(ActivityPointHistoryBinding::inflate){
    /**
     * Created once by createAdapter and then reused, so onBindHook clears the same adapter the
     * list displays.
     */
    private var historyAdapter: PointHistoryAdapter? = null

    // Pages are counted from 1
    private var page = 1

    private val historyViewModel: PointHistoryViewModel by viewModels()
    override val viewModel: PointHistoryViewModel get() = historyViewModel
    private val binding get() = getBinding()
    override fun setupViewModelObservers() {
        setupToolbar(binding.toolbar.toolbar, "", true)
        clearRefreshPending()
        refreshAfterLoad = true
    }

    override fun setupListeners() {

    }

    /**
     * Requests the page held in page; because page only advances after a non-empty result,
     * repeated calls walk forward one page at a time.
     */
    override fun loadData() {
        viewModel.requestHistory(
            HistoryPointRequest(
                page = page
            )
        )
    }

    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        if (historyAdapter == null) {
            historyAdapter = PointHistoryAdapter().apply { emptyInformationString = "No Data" }
        }
        // Unchecked cast from the concrete adapter to the generic base type this override must
        // return.
        return historyAdapter as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    override fun createRecyclerView(): RecyclerView = binding.recyclerDataList

    override fun setupObservers() {
        observe(viewModel.state) { state ->
            when (state) {
                is PointHistoryViewModel.PointHistoryState.ResultHistoryPoint -> {
                    // The result is wrapped in DataDispatcher and run on the main thread 200 ms
                    // later, while the page bookkeeping below happens at once.
                    Handler(Looper.getMainLooper()).postDelayed(
                        DataDispatcher(
                            this,
                            state.data
                        ), 200
                    )
                    setRefreshPending()
                    // An empty page means there is nothing more to load
                    if (state.data.historyList.isEmpty()) {
                        refreshAfterLoad = false
                    } else {
                        // Example: with page 2 requested and entries returned, page becomes 3 for
                        // the next request.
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

    override fun createSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshDataList
    }

    /**
     * Resets to a clean first load: drops the shown items, rewinds to page 1, re-enables
     * refreshAfterLoad and requests again.
     */
    override fun onBindHook() {
        historyAdapter?.items?.clear()
        historyAdapter?.notifyDataSetChanged()
        page = 1
        refreshAfterLoad = true
        loadData()
    }
}
