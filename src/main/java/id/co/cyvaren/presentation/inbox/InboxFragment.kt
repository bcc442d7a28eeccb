/*
 * Shows the inbox as a paged list, fetching each page through InboxViewModel's repository and
 * reading the results from its listState. initViews builds a request from the current filter query
 * and page and starts the fetch. The observer then passes each result on, sets the filter icon and
 * advances page. Choosing a filter, the unbind hook, or a resume while the session flag is set all
 * clear the list and restart from page 1.
 */
package id.co.cyvaren.presentation.inbox

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import id.co.cyvaren.databinding.FragmentInboxBinding
import app.util6.ArrayUtils
import app.util6.gone
import app.util6.visible
import navigation.ScrollCallbacks
import app.home.MultiTypeAdapter
import inbox.filter.InboxFilterClickListener
import dagger.hilt.android.AndroidEntryPoint
import id.co.braretro.helper.AppError
import id.co.obtedex.model.request.inbox.InboxRequest
import id.co.cyvaren.base.DataListFragmentV2
import id.co.cyvaren.presentation.main.MainActivity
import inbox.filter.InboxFilterBottomSheet
import rx.state.Resource as UiState
import id.co.braretro.base.BaseAdapterRecyclerView
import games.connection.DataDispatcher

@AndroidEntryPoint
class InboxFragment :
    Hilt_InboxFragment<InboxViewModel, FragmentInboxBinding>(),
    InboxFilterBottomSheet.FilterSelectionListener {

    /**
     * Created on the first createAdapter call and reused after that; the reset paths clear its
     * items in place rather than replacing it.
     */
    private var adapter6: MultiTypeAdapter? = null
    override fun getBindingInflater(): (
        layoutInflater: android.view.LayoutInflater, viewGroup: android.view.ViewGroup?, attachToRoot: Boolean
    ) -> FragmentInboxBinding = FragmentInboxBinding::inflate
    private var hostListener: ScrollCallbacks? = null
    private var fromNotification: Boolean = false
    private val inboxViewModel: InboxViewModel by viewModels()
    /**
     * The next page to request. It starts at 1, goes up by one after every result (empty ones
     * included), and returns to 1 on any reset.
     */
    private var page = 1
    private var searchQuery = ""

    override fun onViewReady() {
        fromNotification = arguments?.getBoolean("IS_FROM_NOTIFICATION") ?: false
    }

    override fun onResumeHook() {
        hostListener?.showNavigation()
    }

    override fun onBindHook() {
        hostListener?.hideNavigation()
        isLoading = true
    }

    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        if (adapter6 == null) adapter6 = MultiTypeAdapter(requireActivity()).apply { callbackText = "No Data" }
        return adapter6 as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    override fun createRecyclerView(): RecyclerView {
        return binding.recyclerDataList
    }

    override fun initViews() {
        // Uses the current page and query. After two results on the unfiltered list, for example,
        // this asks for topics "" and page 3.
        val request = InboxRequest(topics = searchQuery, page = page)
        request.force = if (fromNotification) 1 else 0
        val model = createViewModel()
        // Loading is set before the fetch so the observer shows the loading state before any
        // result arrives.
        model.listState.setValue(InboxViewModel.ListState.Loading)
        model.repository.fetchInbox(model.compositeDisposable, request)
    }

    override fun setupObservers() {
        ArrayUtils.observe(
            this, createViewModel().listState
        ) { state ->
            when (state) {
                is InboxViewModel.ListState.ResultInbox -> {
                    val data = (state.data)
                    // The result reaches DataDispatcher 200 ms later on the main thread, while the
                    // checks below run at once.
                    Handler(Looper.getMainLooper()).postDelayed(
                        DataDispatcher(this, data), 200
                    )
                    clearRefreshPending()
                    // The filter icon's visibility is decided only from the first unfiltered page:
                    // an empty inbox hides it. Filtered or later pages leave it as it was, so a
                    // filter that matches nothing does not hide it.
                    if (page == 1 && searchQuery.isEmpty()) {
                        if (data.data.isEmpty()) {
                            binding.toolbar.iconRightPrimary?.gone()
                        } else {
                            binding.toolbar.iconRightPrimary?.visible()
                        }
                    }
                    // An empty page clears isLoading, and page is still advanced below.
                    if (data.data.isEmpty()) isLoading = false
                    page++
                }

                is InboxViewModel.ListState.OnFailedInbox -> handleState(UiState.error(AppError(0, null)))
                is InboxViewModel.ListState.Loading -> handleState(UiState.loading())
            }
        }
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshDataList
    }

    override fun setupListeners() {
        // The listener gets this fragment, which as a FilterSelectionListener receives the chosen
        // query in onFilterSelected.
        binding.toolbar.iconRightPrimary?.setOnClickListener(InboxFilterClickListener(this))
    }

    /**
     * A full reset, also run by onResume. It drops the query along with the items, sets isLoading
     * again and fetches page 1.
     */
    override fun onUnbindHook() {
        searchQuery = ""
        adapter6?.items?.clear()
        adapter6?.notifyDataSetChanged()
        page = 1
        isLoading = true
        initViews()
    }

    override fun onPauseHook() {
        hostListener?.hideNavigation()
    }

    override fun createViewModel(): InboxViewModel {
        return inboxViewModel
    }

    /**
     * Keeps the new query, clears the shown items and refetches from page 1; isLoading is left as
     * it is.
     */
    override fun onFilterSelected(query: String) {
        searchQuery = query
        adapter6?.items?.clear()
        adapter6?.notifyDataSetChanged()
        page = 1
        initViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves hostListener null, so the navigation calls do nothing.
        if (context is MainActivity) hostListener = context
    }

    override fun onResume() {
        super.onResume()
        // While the flag that a profile change sets (setPremium(true)) is on, the list is fully reset
        // and reloaded from page 1 on resume, and the flag is cleared.
        if (createViewModel().refreshPreference.isPremium()) {
            onUnbindHook()
            createViewModel().refreshPreference.setPremium(false)
        }
    }
}
