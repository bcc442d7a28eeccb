/*
 * Base activity that shows a paged list in a RecyclerView and drives it from load states. onCreate
 * inflates the binding, asks the subclass for an adapter, RecyclerView, layout manager and
 * optional SwipeRefreshLayout, wires them together, starts the first load when the adapter is
 * empty, and then registers observers and listeners. Each Resource passed to handleState, directly
 * or through showData, flips isLoading, sets the adapter's state row and appends successful pages
 * to adapter.items. Pull-to-refresh stays disabled until setRefreshPending or clearRefreshPending
 * is called, and onOffsetChanged then enables it only while idle with the list and app bar at the
 * top.
 */
package id.co.cyvaren.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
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
import app.listeners.DataListActivityListener
import app.listeners.DataListActivityRunnable
import app.listeners.DataListScrollListener
import app.listeners.GridSpanSizeLookup
import app.listeners.ToastStateHandler
import app.common.CallbackClickListener
import app.util6.ArrayUtils
import id.co.cyvaren.R
import logging.Logger2
import util.LocaleHelper
import rx.state.Resource

/**
 * VM is the view model that onCreate gives this activity as owner; inflate is called once there
 * with layoutInflater to build the binding whose root becomes the content view.
 */
abstract class DataListActivity<VM : BaseViewModel, VB : ViewBinding> (
    val inflate: (LayoutInflater) -> VB
) : AppCompatActivity(), AppBarLayout.OnOffsetChangedListener,
    LifecycleObserver {


    /**
     * Lateinit, so reading it through getBinding before onCreate has run inflate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: VB


    fun getBinding(): VB = _binding
    /**
     * Set from createAdapter in onCreate; handleState only appends loaded pages to its items and
     * never clears them, so every success adds rows after what is already shown.
     */
    @JvmField
    var adapter: BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    /**
     * Holds the manager from createLayoutManager; the RecyclerView starts with a plain
     * LinearLayoutManager and gets this one on the first successful load that leaves items in the
     * list.
     */
    @JvmField
    var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Optional; when present it is disabled at creation and re-enabled only through the
     * refresh-pending methods or onOffsetChanged.
     */
    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Gate for onOffsetChanged: while false, app bar movement never touches the
     * SwipeRefreshLayout.
     */
    var refreshPending = false
    /**
     * While true, every successful load posts a follow-up runnable 500 ms later; handleState does
     * not reset it.
     */
    var refreshAfterLoad = false
    /**
     * True from a loading state until the next success or error; while true, setRefreshPending and
     * onOffsetChanged leave the swipe gesture disabled.
     */
    @JvmField
    var isLoading = false
    var visibleItemCount = 0
    var totalItemCount = 0
    var firstVisibleItemPosition = 0

    /**
     * Only a GridLayoutManager gets a span lookup and any other manager is left as it is; this
     * runs in onCreate and again on each non-empty success, replacing the lookup each time.
     */
    fun setupSpanSizeLookup() {
        val manager = layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = GridSpanSizeLookup(this, manager)
        }
    }


    abstract val viewModel: VM
    abstract fun setupObservers()
    abstract fun setupViewModelObservers()
    abstract fun createRecyclerView()
            : RecyclerView?

    abstract fun createLayoutManager(): RecyclerView.LayoutManager?

    open fun onBindHook(){
    }
    open fun onUnbindHook(){
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets AppCompatDelegate's process-wide default, so non-night resources apply to every
        // activity, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Binding and content view come first so the create factories below can look up views in
        // it.
        _binding = inflate(layoutInflater)
        setContentView(_binding.root)

        lifecycle.addObserver(this)
        adapter = createAdapter()

        recyclerView = createRecyclerView()

        layoutManager = createLayoutManager()
            swipeRefreshLayout = createSwipeRefreshLayout()

        // Fails here, before the !! dereferences that follow and those in handleState, when a
        // factory returns null.
        if (recyclerView == null || layoutManager == null)
            throw NullPointerException(
                "RecyclerView / LayoutManager is null, make sure you return a " +
                        "valid RecyclerView / LayoutManager!"
            )

        setupSpanSizeLookup()


            // Swipe starts disabled; refresh gestures are reported through a CallbackAdapter bound
            // to this activity.
            swipeRefreshLayout?.setColorSchemeResources(R.color.colorAccent)
            swipeRefreshLayout?.isEnabled = false
            swipeRefreshLayout?.setOnRefreshListener(CallbackAdapter(this))

        adapter!!.listener = DataListActivityListener(this)

        // Initialize RecyclerView
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.adapter = adapter
        recyclerView!!.addOnScrollListener(DataListScrollListener(this))

        if (adapter != null) {
            // A fresh, empty adapter triggers the first load; an adapter returned already filled
            // only clears isLoading.
            if (adapter!!.items.isEmpty()) {
                loadData()
            } else {
                isLoading = false
            }
        } else {
            loadData()
        }
        // Observers are registered after loadData has been started, and the view model receives
        // this activity as owner after that.
        setupViewModelObservers()
        setupObservers()
        setupListeners()
        viewModel.attachOwner(this)
        ArrayUtils.observe(this, viewModel.stateLiveData, ToastStateHandler(this))

    }

    // status: 0 = loading, 1 = success, 2 = error
    // adapter states: 2000 = content, 2001 = empty, 2002 = loading, 2003 = error
    fun handleState(state: Resource<Collection<Any>>) {
        // Every branch ends by disabling the swipe layout and stopping its spinner; only the
        // loading branch leaves isLoading true.
        when (state.status) {

            0 -> {
                isLoading = true

                // The runnable is posted only when updateState returns true.
                if (adapter!!.updateState(2002)) {
                    recyclerView!!.post(
                        DataListActivityRunnable(this@DataListActivity, 2)
                    )
                }

                swipeRefreshLayout?.setEnabled(false)
                swipeRefreshLayout?.setRefreshing(false)
            }
            1 -> {

                val newItems = state.data

                // Null data appends nothing but still picks the empty or content state from the
                // current size.
                if (newItems != null) {

                    // startPos is the old size, so the notified range covers just the appended
                    // rows: 10 shown plus 5 loaded gives start 10 and count 5.
                    val startPos = adapter!!.items.size
                    adapter!!.items.addAll(newItems)
                    adapter!!.notifyItemRangeChanged(startPos, newItems.size)
                }

                val showState: Boolean
                // An empty list after the append shows the empty row; otherwise content is shown
                // and the subclass's layout manager replaces the initial LinearLayoutManager if it
                // is not installed yet.
                if (adapter!!.items.size == 0) {
                    showState = adapter!!.updateState(2001)
                } else {
                    layoutManager = layoutManager
                    setupSpanSizeLookup()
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
                    recyclerView!!.post(DataListActivityRunnable(this@DataListActivity, 0))
                }

                swipeRefreshLayout?.setEnabled(false)
                swipeRefreshLayout?.setRefreshing(false)

                isLoading = false
                // Posted with a 500 ms delay after each success for as long as refreshAfterLoad
                // stays true.
                if (refreshAfterLoad) {
                    recyclerView!!.postDelayed(
                        DataListActivityRunnable(this@DataListActivity, 1), 500
                    )

                }
            }
            2 -> {

                // An error status must carry an error, or state.error!! throws; the message is set
                // before updateState so the error row can show it.
                adapter!!.errorMessage = state.error!!.message

                if (adapter!!.updateState(2003)) {
                    recyclerView!!.post(
                        DataListActivityRunnable(this@DataListActivity, 0)
                    )
                }

                swipeRefreshLayout?.setEnabled(false)
                swipeRefreshLayout?.setRefreshing(false)

                val count = adapter!!.items.size

                isLoading = false

            }
        }
    }

    var lastAppBarOffset = -1

    /**
     * Acts only when a swipe layout exists and a refresh is pending; the offset is recorded even
     * while loading.
     */
    override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
        if (swipeRefreshLayout != null && refreshPending) {
            lastAppBarOffset = verticalOffset

            if (!isLoading) {
                // RecyclerView is at the top && Layout is expanded
                if (layout == null) {
                    swipeRefreshLayout?.isEnabled = true
                } else {
                    // Pulling is allowed only with the app bar fully expanded (offset 0) and the
                    // list scrolled to its top; an offset of -48 keeps it off.
                    swipeRefreshLayout?.isEnabled = verticalOffset == 0 &&
                            recyclerView!!.computeVerticalScrollOffset() == 0
                }
            }
        }
    }

    /**
     * Called from onCreate; clients create their `Adapter` here.
     */
    abstract fun createAdapter()
            : BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>


    /**
     * @return The SwipeRefreshLayout View, or null if there is none
     */
    abstract fun createSwipeRefreshLayout()
            : SwipeRefreshLayout?


    /**
     * The method is called at the end of onCreate, where clients should register their
     * event listeners. At the point when this
     * method is called, adapter, recyclerView, and layoutManager are not null
     */
    abstract fun setupListeners()

    open fun onRefreshPlaceholder() {}


    /**
     * Called by onCreate only when the adapter starts with no items.
     */
    abstract fun loadData()

    override fun onBackPressed() {
        // The fade is set after super.onBackPressed, so it applies to the transition that follows.
        super.onBackPressed()
        // to override any activity in android use below method
        overridePendingTransition(
            R.anim.transition_fade_in,
            R.anim.transition_fade_out
        )
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed to get the same fade, and the super
        // result is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // ====================================
    // UTILS
    // ====================================

    fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, message, duration).show()
    }

    fun View.setOnClickAction(callFunc: () -> Unit) {
        // The lambda is wrapped in a CallbackClickListener; as an extension declared inside the
        // class, this is callable only where the activity is in scope.
        setOnClickListener(CallbackClickListener(callFunc, 2))
    }

    fun startActivityWithFade(activityClass: Class<*>) {
        startActivity(Intent(this@DataListActivity, activityClass))

        overridePendingTransition(
            R.anim.transition_fade_in,
            R.anim.transition_fade_out
        )
    }

    open fun setupToolbar(
        toolbar: Toolbar?,
        title: String?,
        isBackButton: Boolean
    ) {
        // A null toolbar keeps whatever action bar is already set; the title and back arrow are
        // applied only if one exists.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }

        if (supportActionBar != null) {
            supportActionBar?.title = title
            supportActionBar?.setDisplayHomeAsUpEnabled(isBackButton)
        }
    }

    /**
     * True if any network reported by ConnectivityManager is Wi-Fi and both connected and
     * available; the loop never stops early, and every read logs the result.
     */
    open val isWifiConnected: Boolean
        get() {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var isWifi = false
            for (info in cm.allNetworkInfo) {
                if (info.type == ConnectivityManager.TYPE_WIFI &&
                    info.isConnected && info.isAvailable
                ) {
                    isWifi = true
                }
            }
            Logger2.log("isWifi : $isWifi")
            return isWifi
        }


    override fun attachBaseContext(newBase: Context?) {
        // The saved language falls back to en, and lang!! throws if the helper still returns null;
        // the wrapped context goes to super so resources resolve in that locale.
        val lang = LocaleHelper.getSavedLanguage(newBase, "en")
        val context = LocaleHelper.setLocale(newBase, lang!!)
        super.attachBaseContext(context)
    }

    /**
     * Unlike setRefreshPending, this enables the swipe layout even while a load is running.
     */
    fun clearRefreshPending() {
        refreshPending = false
        swipeRefreshLayout?.isEnabled = true
    }

    /**
     * Enables swipe at once only when idle; otherwise enabling is left to a later onOffsetChanged
     * call.
     */
    fun setRefreshPending() {
        refreshPending = true
        if (!isLoading) {
            swipeRefreshLayout?.isEnabled = true
        }
    }

    /** Shows a loaded page, as a successful load state does (app/ads/dispatch/ActionRunnable hands pages over this way). */
    fun showData(items: List<Any>) = handleState(Resource.success(items))

}
