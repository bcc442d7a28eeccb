/*
 * Shows a paged list of Wi-Fi zones and a boost control whose look and click action follow the
 * view model's boost state. The list is either near the last known location or for a city passed
 * in the intent. loadData builds a WifiRequest from the shared page and keyword fields and asks
 * the view model for zones. The zones observer moves page forward after a non-empty batch and
 * turns canLoadMore off after an empty one. onSearch and onBindHook clear the adapter and set page
 * back to 1 before reloading. validateWifi and onBoostClick send the current SSID and BSSID, or
 * placeholders when isInternetAvailable is false.
 */
package id.co.cyvaren.presentation.wifi.zone

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import id.co.cyvaren.databinding.ActivityWifiZoneBinding
import app.common.NetworkUtils
import app.util6.gone
import app.util6.invisible
import extensions.observe
import app.util6.visible
import adapter.ZoneListAdapter
import ui.WindowUtils
import search.SearchBottomSheet
import actions.BoostClickAction
import actions.BoostedClickAction
import actions.BoostingClickAction
import actions.DismissDialogAction
import actions.OpenDirectionsAction
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.obtedex.model.request.boost.BoostWiFiRequest
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import id.co.obtedex.model.request.wifi.WifiRequest
import id.co.obtedex.model.response.wifi.WifiLocationData
import id.co.obtedex.model.response.boost.BoostState
import id.co.cyvaren.R
import id.co.cyvaren.base.DataListActivity
import id.co.cyvaren.presentation.login.LoginActivity
import id.co.cyvaren.presentation.wifi.WifiViewModel
import games.connection.DataDispatcher
import rx.state.Resource

@AndroidEntryPoint
class WifiZoneActivity :
    Hilt_WifiZoneActivity<WifiViewModel, ActivityWifiZoneBinding>(
        ActivityWifiZoneBinding::inflate
    ),
    SearchBottomSheet.Listener {
    /**
     * Next page to request, starting at 1; it only grows after a batch that had items.
     */
    private var page = 1
    private var keyword = ""
    /**
     * Set when an empty first page hid the header views, so the next non-empty batch restores them
     * once and clears the flag.
     */
    private var emptyShown = false

    override val viewModel: WifiViewModel by viewModels()
    /**
     * Built once in createAdapter and reused by the search and reset paths to clear items.
     */
    var zoneAdapter: ZoneListAdapter? = null
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(this, RecyclerView.VERTICAL, false)

    /**
     * Repeated calls return the same adapter; its row callback opens a directions dialog for the
     * tapped WifiLocationData.
     */
    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        if (zoneAdapter == null) {
            zoneAdapter = ZoneListAdapter({ item: WifiLocationData ->
                val builderDialog = AlertDialog.Builder(this)
                val source = layoutInflater.inflate(R.layout.dialog_show_directions, null)
                val btnOpen = source.findViewById<Button>(R.id.btn_open)
                val btnClosed = source.findViewById<Button>(R.id.btn_closed)

                builderDialog.setView(source)
                val dialog = builderDialog.create()
                // Back and outside touches are disabled, so the dialog closes only through its two
                // buttons.
                dialog?.setCancelable(false)
                dialog?.setCanceledOnTouchOutside(false)
                dialog?.show()
                dialog?.window?.setGravity(Gravity.CENTER)
                dialog?.window?.let { WindowUtils.colorAtTransparent(DEFAULT_INDEX, it) }

                btnClosed.setOnClickAction(DismissDialogAction(dialog))
                btnOpen.setOnClickAction(OpenDirectionsAction(this, item, dialog))

            }, 1)
            zoneAdapter?.emptyMessage = "No Data"
        }
        // The ZoneListAdapter is returned through an unchecked cast to the generic base adapter
        // type the base class asks for.
        return zoneAdapter as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun createRecyclerView() = bind.rvWifiZones  // `rv_wifi_zones`
    override fun createSwipeRefreshLayout() = bind.swipeRefresh

    override fun setupListeners() {
        bind.ivBoostWifiOff.setOnClickAction {
            showToast(getString(R.string.message_boost_wifi_coming_soon))
        }
        bind.ivBoostWifi.setOnClickAction {
            onBoostClick()
        }
    }

    /**
     * With no stored token the user is sent to login and no boost request is made.
     */
    fun onBoostClick() {
        val token = viewModel.preferences.getToken()
        if (token == null) {
            startActivityWithFade(LoginActivity::class.java)
        } else {
            val ssid: String
            val bssid: String

            // Offline, the placeholder pair "non-wifi" and "00" is sent instead of the real
            // network identity.
            if (isInternetAvailable()) {
                ssid = NetworkUtils.getWifiSsid(this@WifiZoneActivity)
                bssid = NetworkUtils.getWifiBssid(this@WifiZoneActivity)

            } else {
                bssid = "00"
                ssid = "non-wifi"
            }

            // Double-quote characters are stripped from the SSID, so a value read as "Cafe" with
            // quotes is sent as Cafe.
            viewModel.boostWifi(
                BoostWiFiRequest(
                    ssid = ssid.replace("\"", ""),
                    bssid = bssid
                )
            )

        }

    }

    /**
     * Besides observers this does first-time screen setup: Wi-Fi validation, a loading state, the
     * recycler and enabling paging.
     */
    override fun setupViewModelObservers() {
        setupToolbar(bind.toolbar.toolbar, "", true)
        validateWifi()
        handleState(Resource.loading())
        initRecyclerView()
        canLoadMore = true
    }

    override fun setupObservers() {
        with(viewModel) {
            observe(zones) { zoneState ->
                when (zoneState) {
                    is WifiViewModel.LocationState.ShowDataZones -> {
                        val data = zoneState.data
                        // The batch is handed to DataDispatcher after 200 ms on the main looper,
                        // while the refresh indicator stops at once.
                        Handler(Looper.getMainLooper()).postDelayed(DataDispatcher(this@WifiZoneActivity, data), 200)
                        stopRefreshing()
                        // An empty batch ends paging; only on page 1 are the header and boost
                        // views hidden. For example, an empty page 3 just sets canLoadMore false.
                        if (data.isEmpty()) {
                            canLoadMore = false
                            if (page == 1) {
                                emptyShown = true
                                with(bind) {
                                    txtInfo.gone()
                                    tvTitle.gone()
                                    containerBoostWifi.gone()
                                    txtLabel.gone()
                                }

                            }
                        } else {
                            // Advancing only on data means an empty response does not skip a page
                            // number.
                            page += 1

                            if (emptyShown) {
                                emptyShown = false
                                with(bind) {
                                    txtInfo.visible()
                                    tvTitle.visible()
                                    containerBoostWifi.visible()
                                    txtLabel.visible()
                                }

                            }
                        }
                    }

                    is WifiViewModel.LocationState.Reset -> {
                        // A reset from the view model shows the loading state again.
                        handleState(Resource.loading())
                    }

                    else -> {
                    }
                }
            }
            // Boost state changes are routed to state(), which swaps the boost views and click
            // action.
            observe(boostState, ::state)
        }
    }

    /**
     * Requests whatever page and keyword currently hold, so callers must set both first.
     */
    override fun loadData() {
        val requestData = WifiRequest(page = page)
        // The "nearme" extra picks a location search; if no last known location is stored,
        // latitude and longitude are sent as the string "null".
        if (intent.getStringExtra("IS_NEARBY") == "nearme") {
            requestData.locationType = "nearme"
            requestData.latitude = viewModel.preferences.getLastKnownLocation()?.latitude.toString()
            requestData.longitude = viewModel.preferences.getLastKnownLocation()?.longitude.toString()
        } else {
            // Without an ID_CITY extra the city id is sent as an empty string.
            requestData.cityId = intent.getStringExtra("ID_CITY") ?: ""
        }
        requestData.keyword = keyword
        viewModel.fetchWifiZones(requestData)
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }

    /**
     * Empties the list and restarts paging from page 1, then reloads and revalidates the Wi-Fi
     * network.
     */
    override fun onBindHook() {
        zoneAdapter?.items?.clear()
        zoneAdapter?.notifyDataSetChanged()

        page = 1
        canLoadMore = true
        // The keyword is cleared before loadData builds its request, so this reload and the pages
        // after it are unfiltered.
        keyword = ""
        loadData()
        validateWifi()
    }

    /**
     * Empty text is ignored, so the current keyword and list stay as they are.
     */
    override fun onSearch(text: String) {
        if (text.isNotEmpty()) {
            keyword = text
            zoneAdapter?.items?.clear()
            zoneAdapter?.notifyDataSetChanged()

            page = 1
            canLoadMore = true
            loadData()
        }

    }

    /**
     * Uses the same SSID and BSSID lookup and offline placeholders as onBoostClick, but sends a
     * validation request.
     */
    fun validateWifi() {
        val ssid: String
        val bssid: String
        if (isInternetAvailable()) {
            ssid = NetworkUtils.getWifiSsid(this@WifiZoneActivity)
            bssid = NetworkUtils.getWifiBssid(this@WifiZoneActivity)

        } else {
            bssid = "00"
            ssid = "non-wifi"
        }
        viewModel.validateWifi(
            WiFiValidateRequest(
                ssid = ssid.replace("\"", ""),
                bssid = bssid
            )
        )
    }

    /**
     * ON, BOOSTING and BOOSTED each show the "on" container and replace ivBoostWifi's click
     * action. OFF shows the "off" container, whose button only shows a coming-soon toast.
     */
    private fun state(state: BoostState) {
        when (state) {
            BoostState.OFF -> {
                with(bind) {
                    consBoostWifiOff.visible()
                    consBoostWifiOn.gone()
                }

            }

            BoostState.ON -> {
                bind.consBoostWifiOn.visible()
                bind.consBoostWifiOff.gone()
                // invisible keeps the label's layout space while hiding it, unlike gone.
                bind.tvStateBoost.invisible()
                Glide.with(this).load(R.drawable.ic_boost_wifi_on)
                    .into(bind.ivBoostWifi)
                bind.ivBoostWifi.setOnClickAction(BoostClickAction(this))
            }

            BoostState.BOOSTING -> {
                bind.consBoostWifiOn.visible()
                bind.consBoostWifiOff.gone()
                bind.tvStateBoost.visible()
                bind.tvStateBoost.text = getString(R.string.wf_state_boosting)
                Glide.with(this).load(R.drawable.ic_boost_wifi_on)
                    .into(bind.ivBoostWifi)
                bind.ivBoostWifi.setOnClickAction(BoostingClickAction)

            }

            BoostState.BOOSTED -> {
                bind.consBoostWifiOn.visible()
                bind.consBoostWifiOff.gone()
                Glide.with(this).load(R.drawable.ic_boosted_wifi)
                    .into(bind.ivBoostWifi)
                bind.tvStateBoost.visible()
                bind.tvStateBoost.text = getString(R.string.wf_boosted)
                bind.ivBoostWifi.setOnClickAction(BoostedClickAction)

            }

            else -> {
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The sheet gets this activity as listener, so the text it reports arrives in onSearch.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            val bottomSheetFragment = SearchBottomSheet()
            bottomSheetFragment.listener = this@WifiZoneActivity
            bottomSheetFragment.show(supportFragmentManager, "SEARCH_BOTTOM_SHEET")

        }
        return super.onOptionsItemSelected(item)
    }

}
