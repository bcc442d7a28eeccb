/*
 * Shows a paged list of WiFi cities with a boost control and a banner slot. Pages are loaded
 * through the view model, and the screen reacts to its uiState and boostState streams. Setup
 * starts the banner ad, the device info and custom banner fetches, and WiFi validation. loadData
 * asks for the current page with the optional keyword, and each loaded page passes through
 * updateCityList. Searching, and coming back from a zone screen, clear the adapter and restart
 * from page 1, with page, keyword, isEmptyState and needsRefresh carrying that state between
 * calls.
 */
package id.co.cyvaren.presentation.wifi

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import data.model.AdsDataModel as FishyAds
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import dagger.hilt.android.AndroidEntryPoint
import app.util6.gone
import app.util6.invisible
import app.util6.loadImage
import extensions.observe
import app.util6.visible
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.obtedex.model.request.boost.BoostWiFiRequest
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import id.co.obtedex.model.request.wifi.WifiRequest
import id.co.obtedex.model.response.boost.BoostState
import id.co.obtedex.model.response.wifi.WifiCityData
import id.co.obtedex.model.response.wifi.WifiCityDomainModel
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityWifiBinding
import id.co.cyvaren.presentation.login.LoginActivity
import id.co.cyvaren.presentation.wifi.WifiViewModel.UiState
import id.co.cyvaren.presentation.wifi.zone.WifiZoneActivity
import app.linkweb.LinkWebAdapter
import id.co.obtedex.model.response.linkweb.LinkWebDataModel
import app.wifi.WifiAdListener
import rx.state.Resource
import search.SearchBottomSheet
import app.common.AppUtils as DeviceInfo
import app.mapper.UserMapper
import app.common.NetworkUtils.getWifiBssid
import app.common.NetworkUtils.getWifiSsid
import app.wifi.OpenHowToUseAction
import app.wifi.WifiBackPressAction

@AndroidEntryPoint
class WifiRegionActivityV2 :
    Hilt_WifiRegionActivityV2<WifiViewModel, ActivityWifiBinding>(ActivityWifiBinding::inflate),
    SearchBottomSheet.Listener {
    /**
     * Built once in createAdapter and reused, so the clears in resetList and onSearch act on the
     * same instance the list is filled through.
     */
    private var wifiAdapter: LinkWebAdapter? = null
    /**
     * Holds the id of the last custom banner rendered.
     */
    var adIndex = 0
    /**
     * Next page to request. updateCityList advances it only after a non-empty result, and
     * resetList and onSearch put it back to 1. For example, after pages 1 and 2 return items it is
     * 3, and an empty page 3 leaves it at 3.
     */
    private var page = 1
    /**
     * True once page 1 came back empty and the header views were hidden; the next non-empty page
     * shows them again and clears it.
     */
    private var isEmptyState = false
    /**
     * An empty keyword means no filter, so loadData leaves the request's keyword unset.
     */
    private var keyword = ""
    /**
     * Set when a zone screen is opened, so that onResume reloads the list once the user returns.
     */
    private var needsRefresh = false

    override fun loadData() {
        val feedRequest = WifiRequest(page = page)
        if (keyword.isNotEmpty()) {
            feedRequest.keyword = keyword
        }
        viewModel.feedRegion(feedRequest)
    }

    override fun setupViewModelObservers() {
        showProgress()
        refreshAfterLoad = true
        binding.adviewGardeVo.adListener = WifiAdListener()
        val adRequest = AdRequest.Builder().build()
        binding.adviewGardeVo.loadAd(adRequest)
        setupToolbar(binding.toolbar.toolbar, "", true)

        // get device information
        viewModel.getDeviceInfo("")
        // The screen's banner, for this device and user; its result is observed as ShowFishyAdsBanner
        viewModel.adsRepository.fetchWifiBanner(viewModel.compositeDisposable, DeviceInfo.getAndroidId(this), UserMapper.map(viewModel.preferences.getUser()))

        // Validation uses the current network identity, as built in validateWifi.
        validateWifi()
    }

    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        // Later calls skip construction and return the same adapter.
        if (wifiAdapter == null) {
            // Type 1 calls the click function with WifiCityData, so the typed lambda is handed in
            // under the adapter's declared parameter type.
            wifiAdapter = LinkWebAdapter(({ wifiData: WifiCityData ->
                openZoneActivity(wifiData)
            } as (LinkWebDataModel) -> Unit), 1)
        }
        return wifiAdapter as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    override fun createRecyclerView(): RecyclerView = binding.rvWifiRegion

    override fun setupObservers() {
        observe(viewModel.uiState) { state ->
            when (state) {
                is UiState.Refresh -> handleState(Resource.loading())
                is UiState.ShowDataRegion -> updateCityList(state.data)
                is UiState.ShowFishyAdsBanner -> renderFishyAdsBanner(state.data)
                is UiState.ShowProgress -> showBannerAd()
                is UiState.HideProgress -> updateCityList(WifiCityDomainModel.isEmptyData())
                // Navigate saves the device's Android id.
                UiState.Navigate -> saveDeviceInfo()
                // Dismiss switches to the boost-on container but leaves the icon, label and click
                // handler as they were.
                UiState.Dismiss -> {
                    binding.apply {
                        consBoostWifiOn.visible()
                        consBoostWifiOff.gone()
                    }
                }
                else -> Unit
            }
        }

        // Boost states go to state(), which swaps the containers, the icon and the icon's click
        // handler.
        observe(viewModel.boostState, ::state)
    }

    override fun createSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefresh

    override fun setupListeners() {
        with(binding) {
            // The off icon only shows a coming-soon message and sends no request.
            ivBoostWifiOff.setOnClickAction {
                showToast(
                    getString(R.string.message_boost_wifi_coming_soon)
                )
            }
            ivBoostWifi.setOnClickAction {
                onBoostClicked()
            }
        }
    }

    fun resetList() {
        // The keyword is cleared before the reload, so every page of the reset list is unfiltered.
        wifiAdapter?.items?.clear()
        wifiAdapter?.notifyDataSetChanged()
        page = 1
        refreshAfterLoad = true
        keyword = ""
        loadData()
        // Unlike onSearch, a reset also repeats the WiFi validation.
        validateWifi()
    }

    private fun openZoneActivity(wifiData: WifiCityData) {
        val intent =
            Intent(this@WifiRegionActivityV2, WifiZoneActivity::class.java).apply {
                // The city id travels as a string, and the city type goes under IS_NEARBY.
                putExtra("ID_CITY", wifiData.id.toString())
                putExtra("IS_NEARBY", wifiData.type)
            }
        // Each view is paired with a transition name so the zone screen can take part in the
        // shared scene transition.
        val pairs = arrayOf(
            androidx.core.util.Pair.create(binding.toolbar as View, "toolbar"),
            androidx.core.util.Pair.create(binding.txtLabel as View, "txtLabel"),
            androidx.core.util.Pair.create(binding.rvWifiRegion as View, "rvWifiRegion")
        )
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this@WifiRegionActivityV2,
            *pairs
        )
        startActivity(intent, options.toBundle())
        // Read by onResume, which reloads from page 1 and then clears the flag.
        needsRefresh = true
    }

    fun onBoostClicked() {
        // Without device info, the boost tap opens login and sends no request.
        if (viewModel.deviceInfo.value == null) {
            startActivityWithFade(LoginActivity::class.java)
            return
        }
        // Off WiFi these defaults are sent. Quote characters are stripped from the SSID, so
        // "\"Home\"" becomes Home.
        var wifiSSID = "non-wifi"
        var wifiBSSID = "00"
        if (isWifiConnected) {
            wifiSSID = getWifiSsid(this)
            wifiBSSID = getWifiBssid(this)
        }
        wifiSSID = wifiSSID.replace("\"", "")
        val boostWiFiRequest = BoostWiFiRequest(wifiSSID, wifiBSSID)
        viewModel.boost(boostWiFiRequest)
    }

    // Renders the boost controls for the current boost state
    private fun state(state: BoostState) {
        val bind = binding
        when (state) {
            BoostState.OFF -> {
                binding.consBoostWifiOff.visible()
                binding.consBoostWifiOn.gone()
            }
            BoostState.ON -> {
                val onBind = binding
                onBind.consBoostWifiOn.visible()
                onBind.consBoostWifiOff.gone()
                onBind.tvStateBoost.invisible()
                Glide.with(this).load(R.drawable.ic_boost_wifi_on).into(binding.ivBoostWifi)
                // In ON the icon sends a boost again, while BOOSTING and BOOSTED install an empty
                // handler so repeated taps do nothing.
                onBind.ivBoostWifi.setOnClickAction {
                    onBoostClicked()
                }
            }
            BoostState.BOOSTING -> {
                binding.consBoostWifiOn.visible()
                binding.consBoostWifiOff.gone()
                binding.tvStateBoost.visible()
                binding.tvStateBoost.text = getString(R.string.wf_state_boosting)
                Glide.with(this).load(R.drawable.ic_boost_wifi_on).into(binding.ivBoostWifi)
                // Replaces the boost handler, so taps are ignored while boosting.
                bind.ivBoostWifi.setOnClickAction { }
            }
            BoostState.BOOSTED -> {
                binding.consBoostWifiOn.visible()
                binding.consBoostWifiOff.gone()
                binding.tvStateBoost.visible()
                Glide.with(this).load(R.drawable.ic_boosted_wifi).into(binding.ivBoostWifi)
                binding.tvStateBoost.text = getString(R.string.wf_boosted)
                bind.ivBoostWifi.setOnClickAction { }
            }
            else -> Unit
        }
    }

    /**
     * Shows the image view first. An empty thumbnail URL falls back to the ad view through
     * showBannerAd; otherwise the thumbnail loads with a default placeholder and the progress bar.
     */
    private fun renderFishyAdsBanner(ad: FishyAds) {
        binding.imgAds.visible()
        adIndex = ad.id
        if (ad.thumbnailUrl.isEmpty()) showBannerAd()
        else binding.imgAds.loadImage(ad.thumbnailUrl, R.drawable.img_default_ads, binding.progressBar)
        // Tapping the image runs WifiBackPressAction for this ad.
        binding.imgAds.setOnClickAction {
            WifiBackPressAction(ad, this).invoke()
        }
    }

    private fun updateCityList(data: WifiCityDomainModel) {
        // Items reach the list 200 ms later through handleState on the main looper, while the
        // progress and header changes below apply at once.
        Handler(Looper.getMainLooper()).postDelayed({
            handleState(Resource.success(data.data))
        }, 200)
        hideProgress()
        // Any empty page sets refreshAfterLoad to false, but only an empty first page counts as
        // the empty state and hides the header views.
        if (data.data.isEmpty()) {
            refreshAfterLoad = false
            if (page == 1) {
                isEmptyState = true
                binding.apply {
                    tvTitle.gone()
                    containerBoostWifi.gone()
                    txtLabel.gone()
                    consHowToUse.gone()
                }
            }
        } else {
            // Advances only on a non-empty page, so an empty result keeps requesting the same page
            // number.
            page++
            if (isEmptyState) {
                isEmptyState = false
                binding.apply {
                    tvTitle.visible()
                    containerBoostWifi.visible()
                    txtLabel.visible()
                    consHowToUse.visible()
                }
            }
        }
        // The how-to-use handler is set only when a URL is present; otherwise an earlier handler
        // stays attached.
        if (data.urlHowToUse != null) {
            binding.consHowToUse.setOnClickAction {
                OpenHowToUseAction(
                    this,
                    data
                ).invoke()
            }
        }
    }

    private fun saveDeviceInfo() {
        viewModel.saveDeviceInfo(DeviceInfo.getAndroidId(this))
    }

    private fun validateWifi() {
        // Builds the same SSID and BSSID pair as onBoostClicked, with the same non-WiFi defaults
        // and quote stripping.
        var wifiSSID = "non-wifi"
        var wifiBSSID = "00"
        if (isWifiConnected) {
            wifiSSID = getWifiSsid(this)
            wifiBSSID = getWifiBssid(this)
        }
        wifiSSID = wifiSSID.replace("\"", "")
        val payload = WiFiValidateRequest(
            ssid = wifiSSID,
            bssid = wifiBSSID
        )
        viewModel.validateWiFi(payload)
    }

    /**
     * Restarts paging at 1 with the new keyword. WiFi validation is not repeated here.
     */
    override fun onSearch(keyword: String) {
        this.keyword = keyword
        wifiAdapter?.items?.clear()
        wifiAdapter?.notifyDataSetChanged()
        page = 1
        refreshAfterLoad = true
        loadData()
    }

    override val viewModel: WifiViewModel by viewModels()

    private fun showBannerAd() {
        // Hides the custom image so that only the ad view shows in the banner slot.
        binding.imgAds.gone()
        binding.adviewGardeVo.visible()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // The activity is the sheet's listener, so a submitted keyword arrives in onSearch.
            val bsd = SearchBottomSheet().apply {
                listener = this@WifiRegionActivityV2
            }
            bsd.show(supportFragmentManager, "SEARCH_BOTTOM_SHEET")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after a zone screen was opened, then clears the flag so later resumes keep
        // the list.
        if (needsRefresh) {
            resetList()
            needsRefresh = false
        }
    }
}
