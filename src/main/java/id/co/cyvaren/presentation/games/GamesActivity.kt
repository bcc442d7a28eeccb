/*
 * Shows a paged, swipe-refreshable list of game entries and opens a tapped entry's url in a custom
 * tab. loadData asks GamesVM for the current page, sending the device's Android id. The observer
 * on the view model's state shows loading or errors through handleState, hands each successful
 * batch to a DataDispatcher after a short delay, and advances page. Tapping an item builds a
 * custom tab intent from the shared builder, opens it, then reports the tap through postAdAction.
 * The custom tabs service is bound with a GamesServiceConnection kept in serviceConnection and
 * unbound in onDestroy.
 */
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
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.core.content.ContextCompat
import data.model.GamesDataModel
import id.co.cyvaren.presentation.wifi.zone.stopRefreshing

class GamesActivity : Hilt_GamesActivity<GamesVM, ActivityGamesBinding>(ActivityGamesBinding::inflate) {

    override fun createSwipeRefreshLayout(): SwipeRefreshLayout {
        return getBinding().swipeRefreshDataList
    }

    /**
     * Starts again from the first page. The list is emptied and redrawn before loadData, so old
     * rows don't stay above the new first page.
     */
    fun refreshList() {
        adapter!!.items.clear()
        adapter!!.notifyDataSetChanged()
        page = 1
        refreshPending = true
        loadData()
    }

    override fun loadData() {
        // Requests whatever page currently holds. page only moves forward in the success observer,
        // so two calls made before a reply both ask for the same page.
        viewModel.fetchAdsSummary(page, AppUtils.getAndroidId(this))
        refreshPending = false
    }

    override fun setupListeners() {
        with(getBinding()) {}
    }

    override fun setupViewModelObservers() {
        setupToolbar(getBinding().toolbar.toolbar, "", true)
        handleState(Resource.loading())
        setRefreshPending()
        refreshPending = false
        // serviceConnection is lateinit and is read by onStart and onDestroy, so it has to be
        // assigned here before either of them runs.
        val connection = GamesServiceConnection(this)
        serviceConnection = connection
        CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", connection)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        // Each tap reconfigures and builds from the one shared customTabsIntentBuilder, so every
        // option set here also carries over to later taps.
        return ZoneListAdapter({ it: GamesDataModel ->
            val url = it.gameUrl
            // Opaque white toolbar colour for the custom tab
            val colorSchemeBuilder = CustomTabColorSchemeParams.Builder()
            colorSchemeBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.white) or -0x1000000)
            val colorSchemeParams = colorSchemeBuilder.build()
            customTabsIntentBuilder.setDefaultColorSchemeParams(colorSchemeParams)
            // Show the page title in the custom tab
            customTabsIntentBuilder.setShowTitle(true)
            // Enable the default share menu item
            customTabsIntentBuilder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
            customTabsIntentBuilder.setDefaultShareMenuItemEnabled(true)
            val customTabsIntent = customTabsIntentBuilder.build()
            // Prefix a scheme when the url has none
            customTabsIntent.intent.data = Uri.parse(
                if (!Pattern.compile("^(http|https)://").matcher(url).lookingAt()) "http://$url" else url
            )
            ContextCompat.startActivity(this, customTabsIntent.intent, null)
            // The tap is reported only after the tab has been started, with the item's id and this
            // device's Android id.
            viewModel.postAdAction(
                it.id,
                AppUtils.getAndroidId(this@GamesActivity)
            )
        }, 0) as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    override fun createRecyclerView(): RecyclerView = getBinding().recyclerDataList

    override fun setupObservers() {
        observeLiveData(viewModel.state) { state ->
            when (state) {
                is GamesVM.State.OnSuccessData -> {
                    // The batch is handed to a DataDispatcher 200 ms later on the main looper,
                    // while the refresh spinner stops at once.
                    Handler(Looper.getMainLooper()).postDelayed(
                        DataDispatcher(this, state.data),
                        200
                    )
                    stopRefreshing()
                    // For example, after pages 1 and 2 both return rows, page is 3. An empty reply
                    // leaves page at 3 and clears refreshPending instead.
                    if (state.data.isEmpty()) {
                        refreshPending = false
                    } else {
                        page++
                    }
                }

                is GamesVM.State.OnFailed -> {
                    handleState(Resource.error(AppError(state.code, state.message)))
                }

                GamesVM.State.Loading -> {
                    handleState(Resource.loading())
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Binds again on every start, reusing the connection stored during setup.
        CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", serviceConnection)
    }

    /** The binding that each start renews is released once, with the activity. */
    override fun onDestroy() {
        unbindService(serviceConnection)
        super.onDestroy()
    }

    lateinit var client: CustomTabsClient
    override val viewModel: GamesVM by viewModels()
    var customTabsIntentBuilder = CustomTabsIntent.Builder()
    lateinit var serviceConnection: CustomTabsServiceConnection
    var page = 1

    /**
     * Only logs the navigation event code it receives and a label for it. Codes other than 1 to 6
     * fall to the else branch.
     */
    class NavigationCallback : CustomTabsCallback() {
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
