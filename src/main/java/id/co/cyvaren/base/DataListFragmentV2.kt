/*
 * Base fragment that binds a view, wires a subclass-supplied adapter, RecyclerView, layout manager
 * and optional SwipeRefreshLayout, and renders Resource load states into them. The binding lives
 * from onCreateView to onDestroyView. onViewCreated builds the list, calls initViews when the
 * adapter is empty, shows the loading state at once, and then registers listeners and creates the
 * view model with the view lifecycle as owner. handleState, also reached through updateData,
 * appends successful pages to adapter.items and switches the adapter's state row, while the
 * refresh-pending flags and onOffsetChanged decide when pull-to-refresh is enabled.
 */
package id.co.cyvaren.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.google.android.material.appbar.AppBarLayout

import id.co.braretro.base.BaseAdapterRecyclerView
import app.download.CallbackAdapter
import app.listeners.BaseViewModel
import app.listeners.DataListFragmentListener
import app.listeners.DataListFragmentRunnable
import app.listeners.DataListFragmentScrollListener
import ui.dialog.nointernet.NoInternetListener
import id.co.cyvaren.R
import logging.Logger2
import rx.state.Resource

abstract class DataListFragmentV2<VM : BaseViewModel, VB: ViewBinding> : Fragment(),
    AppBarLayout.OnOffsetChangedListener,
    LifecycleObserver,
    NoInternetListener {
    /**
     * Set in onViewCreated from createAdapter; handleState only appends to its items, and
     * filterNewItems and the span lookup read them.
     */
    @JvmField
    var adapter: BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    /**
     * Not installed on the RecyclerView at first, which gets a LinearLayoutManager and receives
     * this manager on the first non-empty success.
     */
    @JvmField
    var layoutManager: RecyclerView.LayoutManager? = null

    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * While false, onOffsetChanged leaves the SwipeRefreshLayout alone.
     */
    var refreshPending = false
    var refreshAfterLoad = false
    /**
     * True from a loading state until the next success or error, and it blocks swipe enabling in
     * setRefreshPending and onOffsetChanged.
     */
    @JvmField
    var isLoading = false
    var visibleItemCount = 0
    var totalItemCount = 0
    var firstVisibleItemPosition = 0
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws
     * NullPointerException outside that window.
     */
    var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    /**
     * Meets NoInternetListener with an empty body, so nothing happens on retry unless a subclass
     * overrides it.
     */
    override fun onRetry() {
    }
    /**
     * Enables swipe at once only when idle; otherwise enabling waits for onOffsetChanged.
     */
    fun setRefreshPending() {
        refreshPending = true
        if (!isLoading)
            swipeRefreshLayout?.isEnabled = true
    }
    /**
     * Keeps input items not already in adapter.items, compared with equals, and does not merge
     * duplicates inside the input: adapter [A, B] with input [B, C, C] returns [C, C]. Each
     * contains check scans the list, so the cost grows with both sizes.
     */
    open fun filterNewItems(items: Collection<Any>): Collection<Any> {
        val newItems = ArrayList<Any>()
        for (item in items) {
            if (!adapter!!.items.contains(item)) {
                newItems.add(item)
            }
        }
        return newItems
    }


    /**
     * Invoked with attachToParent false, so the container only supplies layout params and the
     * fragment manager attaches the root.
     */
    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB
    /**
     * Runs from onViewCreated only when the adapter starts empty, before the loading state is
     * shown.
     */
    abstract fun initViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = getBindingInflater().invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment stops holding the destroyed view hierarchy; later binding reads
        // throw.
        _binding = null
    }
    open fun onViewReady() {
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so it ends with the view rather than the
        // fragment.
        viewLifecycleOwner.lifecycle.addObserver(this)

        adapter = createAdapter()
        recyclerView = createRecyclerView()
        layoutManager = createLayoutManager()

        swipeRefreshLayout = getSwipeRefreshLayout()

        // Thrown before any !! use below when a factory returns null.
        if (recyclerView == null || layoutManager == null) {
            throw NullPointerException(
                "RecyclerView / LayoutManager is null, make sure you return a " +
                        "valid RecyclerView / LayoutManager!"
            )
        }

        // Setup GridLayoutManager span size lookup if needed
        if (layoutManager is GridLayoutManager)
            // Only a GridLayoutManager gets the lookup that gives state rows the full span.
            setupSpanSizeLookup(layoutManager as GridLayoutManager)
        onViewReady()
        // Setup SwipeRefreshLayout listener

            swipeRefreshLayout?.setColorSchemeResources(R.color.colorAccent)
            // Swipe starts disabled; only the refresh-pending methods and onOffsetChanged turn it
            // back on.
            swipeRefreshLayout?.isEnabled = false
            swipeRefreshLayout?.setOnRefreshListener(
                CallbackAdapter(this)
            )


        adapter!!.listener = DataListFragmentListener(this)

        // Initialize RecyclerView

        recyclerView!!.layoutManager = LinearLayoutManager(context)

        recyclerView!!.adapter = adapter
        recyclerView!!.addOnScrollListener(
            DataListFragmentScrollListener(this)
        )

        // initViews runs only for an empty adapter; an adapter that is already filled just clears
        // isLoading.
        if (adapter != null) {
            if (adapter!!.items.isEmpty()) {
                initViews()
            } else {
                isLoading = false
            }
        } else {
            initViews()
        }
        // Applied unconditionally, so even a prefilled adapter shows its loading row and isLoading
        // stays true until a success or error arrives.
        handleState(Resource.loading())

        setupToolbarListeners()
        setupObservers()
        setupListeners()
        // A view model is created on every onViewCreated; it is not stored in a field here, only
        // given the view lifecycle owner.
        val viewModel = createViewModel()
        viewModel.attachOwner(viewLifecycleOwner)
    }
    // Abstract methods
    open fun setupToolbarListeners() {
    }
    abstract fun setupObservers()
    abstract fun setupListeners()
    abstract fun createViewModel(): VM

    abstract fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    abstract fun createLayoutManager(): RecyclerView.LayoutManager?
    abstract fun createRecyclerView(): RecyclerView?
    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    open fun onResumeHook() {
        // To be overridden
    }

    open fun onPauseHook() {
    }

    open fun onBindHook() {
    }

    open fun onUnbindHook() {
    }

    // Items past the end of the list (state rows) take the full span
    open fun setupSpanSizeLookup(layoutManager: GridLayoutManager) {
        // Looked up per position against the current adapter size: with spanCount 3 and 4 items,
        // positions 0 to 3 take 1 span and position 4 takes all 3.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position >= adapter!!.items.size) layoutManager.spanCount else 1
            }
        }
    }


    fun startActivityFromFragment(target: Class<*>) {
        // Returns without navigating when the fragment is not attached to an activity.
        val act = activity ?: return
        startActivity(Intent(act, target))
        // The fade is set on the host activity right after startActivity.
        act.overridePendingTransition(
            R.anim.transition_fade_in,
            R.anim.transition_fade_out
        )
    }

    // ====================================================
    // REFRESH UTIL
    // ====================================================

    fun clearRefreshPending() {
        // Enables swipe even during a load, unlike setRefreshPending.
        refreshPending = false
        swipeRefreshLayout?.isEnabled = true
    }

    /** Shows a loaded page, as a successful load state does (app/ads/dispatch/ActionRunnable hands pages over this way). */
    fun updateData(items: List<Any>) = handleState(Resource.success(items))

    // ====================================================
    // LOAD STATE
    // ====================================================
    // status: 0 = loading, 1 = success, 2 = error
    // adapter states: 2000 = content, 2001 = empty, 2002 = loading, 2003 = error
    fun handleState(state: Resource<Collection<Any>>) {
        // Loading sets isLoading, success appends and picks the empty or content row, and error
        // stores the message; all three branches disable the swipe layout and stop its spinner.
        when (state.status) {

            0 -> {
                isLoading = true

                if (adapter!!.updateState(2002)) {
                    recyclerView!!.post(
                        DataListFragmentRunnable(this@DataListFragmentV2, 0)
                    )
                }

                swipeRefreshLayout?.setEnabled(false)
                swipeRefreshLayout?.setRefreshing(false)
            }
            1 -> {

                val newItems = state.data

                if (newItems != null) {

                    // startPos is the old size: 8 shown plus 4 loaded notifies start 8 and count
                    // 4.
                    val startPos = adapter!!.items.size
                    adapter!!.items.addAll(newItems)
                    adapter!!.notifyItemRangeChanged(startPos, newItems.size)
                }

                val showState: Boolean
                // An empty list after the append shows the empty row; otherwise the grid lookup is
                // refreshed and the subclass manager replaces the initial LinearLayoutManager if
                // it is not installed yet.
                if (adapter!!.items.size == 0) {
                    showState = adapter!!.updateState(2001)
                } else {
                    // Setup GridLayoutManager span size lookup if needed
                    val manager = layoutManager
                    layoutManager = manager
                    if (manager is GridLayoutManager) {
                        setupSpanSizeLookup(manager)
                    }
                    if (adapter!!.items.size > 0 && recyclerView!!.layoutManager != layoutManager) {
                        recyclerView!!.layoutManager = layoutManager
                    }
                    showState = adapter!!.updateState(2000)
                }

                val count = adapter!!.items.size
                Logger2.tree.debug(
                    " constrain is list datalistfragment $count",
                    *emptyArray<Any>()
                )

                if (showState) {
                    recyclerView!!.post(DataListFragmentRunnable(this@DataListFragmentV2, 0))
                }

                swipeRefreshLayout?.setEnabled(false)
                swipeRefreshLayout?.setRefreshing(false)

                isLoading = false
                // Posted 500 ms later on every success while refreshAfterLoad remains true.
                if (refreshAfterLoad) {
                    recyclerView!!.postDelayed(
                        DataListFragmentRunnable(this@DataListFragmentV2, 2), 500
                    )

                }
            }
            2 -> {

                // An error status without an error throws at error!!; the message is stored before
                // updateState so the error row can use it.
                adapter!!.errorMessage = state.error!!.message

                if (adapter!!.updateState(2003)) {
                    recyclerView!!.post(
                        DataListFragmentRunnable(this@DataListFragmentV2, 1)
                    )
                }

                swipeRefreshLayout?.setEnabled(false)
                swipeRefreshLayout?.setRefreshing(false)

                val count = adapter!!.items.size

                isLoading = false

            }

        }}


    var lastAppBarOffset = -1

    // ====================================================
    // APP BAR OFFSET
    // ====================================================
    override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
        // Ignored unless a swipe layout exists and a refresh is pending; the offset is stored even
        // during a load.
        if (swipeRefreshLayout != null
            && refreshPending
        ) {
            lastAppBarOffset = verticalOffset

            if (!isLoading) {
                if (layout == null) {
                    swipeRefreshLayout?.isEnabled = true
                } else {
                    // Only a fully expanded app bar with the list at its top enables pulling; any
                    // negative offset disables it.
                    swipeRefreshLayout?.isEnabled =
                        verticalOffset == 0 &&
                                recyclerView!!.computeVerticalScrollOffset() == 0
                }
            }
        }
    }

}
