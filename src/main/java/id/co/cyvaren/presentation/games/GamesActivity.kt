package id.co.cyvaren.presentation.games

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import id.co.braretro.helper.AppError
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityGamesBinding
import java.util.regex.Pattern
import id.co.braretro.base.BaseAdapterRecyclerView
import extensions.observeLiveData
import games.connection.DataDispatcher
import games.connection.GamesServiceConnection
import adapter.ZoneListAdapter
import rx.state.Resource
import app.common.AppUtils
import v.j_2
import v.k_2
import v.l_2

class GamesActivity : Hilt_GamesActivity<GamesVM, ActivityGamesBinding>(ActivityGamesBinding::inflate) {

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshDataList
    }

    override fun refreshList() {
        adapter!!.items.clear()
        adapter!!.notifyDataSetChanged()
        page = 1
        pendingRefresh = true
        callTestApi()
    }

    override fun callTestApi() {
        viewModel.fetchAdsSummary(page, AppUtils.getAndroidId(this))
        // The flag is cleared as soon as the request is issued, not when the response arrives.
        pendingRefresh = false
    }

    override fun bindViews() {
        with(binding) {}
    }

    override fun setupViews() {
        setupToolbar(binding.toolbar.toolbar, "", true)
        setupClaims(Resource.loading())
        setRefreshPending()
        pendingRefresh = false
        val connection = GamesServiceConnection(this)
        serviceConnection = connection
        j_2.a(this, "com.android.chrome", connection)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        return ZoneListAdapter({
            val url = it.gameUrl
            // Opaque white toolbar colour for the custom tab
            val colorSchemeBuilder = v.a_2.a_3()
            // ORing with -0x1000000 (0xFF000000) forces the alpha byte to 255, so 0x00FFFFFF
            // becomes 0xFFFFFFFF whatever alpha the resource has.
            colorSchemeBuilder.a = h1.a_2.b(this, R.color.white) or -0x1000000
            val colorSchemeParams = v.a_2(colorSchemeBuilder.a, null, null, null)
            customTabsIntentBuilder.c = colorSchemeParams.a()
            // Show the page title in the custom tab
            customTabsIntentBuilder.a.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
            // Enable the default share menu item
            customTabsIntentBuilder.d = 1
            customTabsIntentBuilder.a.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
            val customTabsIntent = customTabsIntentBuilder.a()
            // Prefix a scheme when the url has none
            customTabsIntent.a.data = Uri.parse(
                if (!Pattern.compile("^(http|https)://").matcher(url).lookingAt()) "http://$url" else url
            )
            h1.a_2.a_3.b(this, customTabsIntent.a, null)
            // Posted on every click, after the launch call.
            viewModel.postAdAction(
                it.id,
                AppUtils.getAndroidId(this@GamesActivity)
            )
        }, 0) as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    override fun getRecyclerView(): RecyclerView = binding.recyclerDataList

    override fun observeViewModel() {
        observeLiveData(viewModel.state) { state ->
            when (state) {
                is GamesVM.State.OnSuccessData -> {
                    // The list reaches DataDispatcher 200 ms later, but stopRefreshing and the
                    // page change below run at once, before the items are handed over.
                    Handler(Looper.getMainLooper()).postDelayed(
                        DataDispatcher(this, state.data),
                        200
                    )
                    stopRefreshing()
                    // An empty page leaves the page number unchanged and clears pendingRefresh. A
                    // non-empty one advances it, so after page 1 returns items the next
                    // callTestApi asks for page 2.
                    if (state.data.isEmpty()) {
                        pendingRefresh = false
                    } else {
                        page++
                    }
                }

                is GamesVM.State.OnFailed -> {
                    setupClaims(Resource.error(AppError(state.code, state.message)))
                }

                GamesVM.State.Loading -> {
                    setupClaims(Resource.loading())
                }
            }
        }
    }

    /**
     * serviceConnection is lateinit and assigned only in setupViews, so reaching this line first
     * throws UninitializedPropertyAccessException.
     */
    override fun onStart() {
        super.onStart()
        j_2.a(this, "com.android.chrome", serviceConnection)
    }

    lateinit var customTabsClient: j_2
    override val viewModel: GamesVM by viewModels()
    /**
     * One builder is shared by every click, so each click reapplies its settings to the same
     * instance.
     */
    var customTabsIntentBuilder = k_2.a_2()
    lateinit var serviceConnection: l_2
    var page = 1

    class NavigationCallback : v.b_2() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            super.onNavigationEvent(navigationEvent, extras)
            val logger = timber.log.Timber.Forest
            logger.d("Nav $navigationEvent.toString()")
            when (navigationEvent) {
                1 -> logger.d("Navigation Start")
                2 -> logger.d("Navigation Finished")
                3 -> logger.d("Navigation Failed")
                4 -> logger.d("Navigation Aborted")
                5 -> logger.d("Navigation Tab Shown")
                6 -> logger.d("Navigation Tab Hidden")
                else -> logger.d("Navigation Else")
            }
        }
    }
}
