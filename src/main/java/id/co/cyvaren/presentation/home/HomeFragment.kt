/*
 * Drives the home screen: it builds the menu and shortcut buttons, fills the user card from the
 * session, starts location tracking and asks the view model for banner, CCTV and promotion
 * content. Child fragments report readiness back through fragment results keyed by strings, and
 * this fragment sends "CCTV_REFRESH" the other way on pull-to-refresh and on every resume.
 * View-model events switch the premium and interstitial UI. The latest Play purchase collected
 * from the billing view model is kept so that a purchase the server has not recorded can be posted
 * again. The isPremium and isUserLoggedIn flags, set by those events and by resetCardUser, decide
 * when the floating premium button may appear.
 */
package id.co.cyvaren.presentation.home

import data.model.AdsDataModel as AdsDataModel2
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import navigation.ScrollCallbacks
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import app.common.AppUtils
import app.common.LocationLiveData
import app.common.LocationPermissionLiveData
import app.common.NetworkUtils
import app.common.loadDefaultUserImage
import decoration.SpacingItemDecoration
import app.util6.gone
import app.util6.loadImage
import extensions.observe
import app.util6.visible
import app.error.ErrorFactory
import app.cctv2.CctvListAdapter
import id.co.obtedex.model.HomeMenu
import id.co.obtedex.model.request.purchase.PurchaseGoogleRequest
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import id.co.obtedex.model.response.promotions.PromotionData
import id.co.cyvaren.R
import id.co.cyvaren.billing.BillingViewModel
import id.co.cyvaren.databinding.FragmentHomeV2Binding
import id.co.cyvaren.presentation.cctv.CctvActivity
import id.co.cyvaren.presentation.cctvroute.CctvRouteActivity
import id.co.cyvaren.presentation.oblaro.interstitial.InterstitialDetailActivity
import id.co.cyvaren.presentation.games.GamesActivity
import id.co.cyvaren.presentation.login.LoginActivity
import id.co.cyvaren.presentation.loyalty.LoyaltyActivity
import id.co.cyvaren.presentation.main.MainActivity
import id.co.cyvaren.presentation.promotions.PromotionsActivity
import id.co.cyvaren.presentation.subscription.SubscriptionActivity
import id.co.cyvaren.presentation.wifi.WifiRegionActivityV2
import kotlinx.coroutines.launch
import app.mapper.UserMapper
import resource.ResourceProvider
import app.listeners.BaseViewModel.ViewState

/**
 * Overrides hooks of Hilt_HomeFragment, handing it the binding inflater and the view model
 * declared below.
 */
class HomeFragment : Hilt_HomeFragment<HomeViewModel, FragmentHomeV2Binding>() {

    /**
     * Both lateinit fields are assigned in initViews and observed in initListeners; reading them
     * before initViews runs throws UninitializedPropertyAccessException.
     */
    private lateinit var fusedLocationUtil: LocationLiveData
    private lateinit var locationLiveData: LocationPermissionLiveData
    /**
     * Set only in onAttach when the host is MainActivity; while it stays null, checkBoostWifi does
     * nothing for logged-in users.
     */
    private var mainActivity: ScrollCallbacks? = null
    private var boostVisible = false
    /**
     * isPremium comes from ShowPremium events and isUserLoggedIn from resetCardUser; the scroll
     * listener and the delayed first-show touch fab only when both are false.
     */
    var isPremium = false
    var isUserLoggedIn = false
    /**
     * First element of the most recent non-empty purchases list; an empty list leaves the previous
     * value in place, and it stays null until a purchase arrives.
     */
    private var currentPurchase: Purchase? = null
    /**
     * Cleared by the 900 ms delayed check in observeData whatever that check decides, so fab is
     * shown that way at most once.
     */
    var isFirstLoad = true

    /**
     * Written by the fragment-result listeners; the CCTV flag is reset to false on refresh and on
     * resume before the child is asked to reload.
     */
    private var isBannerReady = false
    private var isCctvReady = false
    private var isRewardsReady = false
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeV2Binding = FragmentHomeV2Binding::inflate
    override val viewModel: HomeViewModel by viewModels()
    private val billingViewModel: BillingViewModel by viewModels()

    override fun initViews() = with(binding) {
        // Child fragments report readiness through fragment results
        childFragmentManager.setFragmentResultListener("BANNER_IS_READY", this@HomeFragment) { _, bundle ->
            val result = bundle.getBoolean("bundleKey")
            // Bundle.getBoolean yields false when bundleKey is absent, so a result without that
            // key clears the flag.
            isBannerReady = result
            updateLoadingState()
        }

        childFragmentManager.setFragmentResultListener("CCTV_IS_READY", this@HomeFragment) { _, bundle ->
            val result = bundle.getBoolean("bundleKey")
            isCctvReady = result
            updateLoadingState()
        }
        childFragmentManager.setFragmentResultListener("REWARDS_IS_READY", this@HomeFragment) { _, bundle ->
            val result = bundle.getBoolean("bundleKey")
            isRewardsReady = result
        }

        context?.let {
            // Skipped when the fragment has no context at this point.
            Glide.with(it).load(R.drawable.ic_bost_wifi).into(ivBoostWifi)
            Glide.with(it).load(R.drawable.img_floating_premium_new).into(ivPremiumGift)
        }

        rvMenuHome.apply {
            // The click lambda picks a screen by comparing the item's name with the same string
            // resources used to build the list, so the labels must stay distinct; a name matching
            // none of them does nothing, and an item that is not a HomeMenu makes the cast throw.
            adapter = CctvListAdapter(
                listOf(
                    HomeMenu(R.drawable.ic_home_wifi, ResourceProvider.getString(R.string.home_label_menu_wifi)),
                    HomeMenu(R.drawable.ic_home_cctv, ResourceProvider.getString(R.string.home_label_menu_cctv)),
                    HomeMenu(R.drawable.ic_home_promotion, ResourceProvider.getString(R.string.home_label_menu_promotions)),
                    HomeMenu(R.drawable.ic_home_loyalty, ResourceProvider.getString(R.string.home_label_menu_loyalty)),
                    HomeMenu(R.drawable.ic_home_cctv_route, ResourceProvider.getString(R.string.home_label_menu_cctv_route)),
                )
            ) { menuItem ->
                when ((menuItem as HomeMenu).name) {
                    ResourceProvider.getString(R.string.home_label_menu_wifi) ->
                        startActivity(Intent(requireContext(), WifiRegionActivityV2::class.java))
                    ResourceProvider.getString(R.string.home_label_menu_cctv) ->
                        startActivity(Intent(requireContext(), CctvActivity::class.java))
                    ResourceProvider.getString(R.string.home_label_menu_promotions) ->
                        startActivity(Intent(requireContext(), PromotionsActivity::class.java))
                    ResourceProvider.getString(R.string.home_label_menu_loyalty) ->
                        startActivity(Intent(requireContext(), LoyaltyActivity::class.java))
                    ResourceProvider.getString(R.string.home_label_menu_cctv_route) ->
                        startActivity(Intent(requireContext(), CctvRouteActivity::class.java))
                }
            }
        }
        rvMenuHome.addItemDecoration(SpacingItemDecoration(24, 0))

        menuContainer.apply {
            btnCctv.setClickAction { startActivity(Intent(requireContext(), CctvActivity::class.java)) }
            btnCctvRoute.setNavigateOnClick(CctvRouteActivity::class.java)
            btnLoyalty.setNavigateOnClick(LoyaltyActivity::class.java)
            btnWifi.setNavigateOnClick(WifiRegionActivityV2::class.java)
            btnPromotions.setNavigateOnClick(PromotionsActivity::class.java)
            btnGames.setNavigateOnClick(GamesActivity::class.java)
        }

        fusedLocationUtil = LocationLiveData()
        fusedLocationUtil.startLocationUpdates(false)

        // The Granted state that this request can produce is observed in initListeners, where it
        // starts the GPS settings check.
        locationLiveData = LocationPermissionLiveData(requireActivity())
        locationLiveData.requestLocationPermission()
        // Fills the user card before any content loads; this also decides whether the interstitial
        // is loaded for a session user or shown by Android id.
        resetCardUser()
        // The three loads are deferred 600 ms on the UI thread through each container's
        // postDelayed instead of running inside initViews.
        containerBanner.postDelayed({ viewModel.loadHomeBanner() }, 600)
        containerCctv.postDelayed({ viewModel.loadCctvAds() }, 600)
        containerPromotion.postDelayed({ viewModel.loadPromotion() }, 600)
        checkBoostWifi()
    }

    @SuppressLint("LogNotTimber")
    override fun initListeners(): Unit = with(binding) {
        // onResume writes UpdateProfile and then Idle into this same uiEvents holder.
        observe(viewModel.uiEvents) { e ->
            when (e) {
                is HomeViewModel.HomeEvent.UpdateProfile -> resetCardUser()
                HomeViewModel.HomeEvent.Idle -> {}

                is HomeViewModel.HomeEvent.ShowInterstitial -> {
                    showPromotionPopUp(e.bannerData)
                }

                is HomeViewModel.HomeEvent.ShowPremium -> {
                    // Premium users get the premium name label and no floating button; everyone
                    // else gets the regular label, the button, and an interstitial requested by
                    // Android id.
                    isPremium = e.accountStatus.isPremium
                    if (e.accountStatus.isPremium) {
                        viewCardUser.txtNameUserPremium.visible()
                        viewCardUser.txtNameUserRegular.gone()
                        containerFab.gone()
                        fab.gone()
                    } else {
                        viewCardUser.txtNameUserPremium.gone()
                        viewCardUser.txtNameUserRegular.visible()
                        containerFab.visible()
                        fab.visible()

                        viewModel.showInterstitial(AppUtils.getAndroidId(requireContext()))

                        // Resend a Play purchase whose order the server does not have yet
                        if (e.accountStatus.subscription?.transactionId != currentPurchase?.orderId) {
                            currentPurchase?.let {
                                // Built from the cached Play purchase with a fixed product id and
                                // type "resubscribe"; account_id is left null.
                                val currentRequest = PurchaseGoogleRequest(
                                    orderId = it.orderId,
                                    productId = "up_cyvaren_premium_sub",
                                    purchaseTime = it.purchaseTime,
                                    purchaseState = it.purchaseState,
                                    purchaseToken = it.purchaseToken,
                                    quantity = it.quantity,
                                    acknowledged = it.isAcknowledged,
                                    autoRenewing = it.isAutoRenewing,
                                    account_id = null,
                                    packageName = it.packageName,
                                    type = "resubscribe"
                                )
                                with(PurchaseGoogleRequest) { currentRequest.log() }
                                // HideLoading is posted on both success and error, pairing the
                                // Loading posted here; the subscription goes into the view model's
                                // compositeDisposable.
                                viewModel.postState(ViewState.Loading)
                                viewModel.compositeDisposable.add(
                                    ErrorFactory.applySchedulers(viewModel.purchaseApi.purchaseGoogle(currentRequest))
                                        .subscribe(
                                            { viewModel.postState(ViewState.HideLoading) },
                                            { error ->
                                                error.printStackTrace()
                                                viewModel.postState(ViewState.HideLoading)
                                            }
                                        )
                                )
                            }
                        }
                    }
                }
            }
        }

        observe(locationLiveData) { e ->
            when (e) {
                is LocationPermissionLiveData.LocationPermissionState.Granted -> {
                    // Only a Granted permission leads to the location settings check; Message
                    // shows a toast-style message and every other state is ignored.
                    fusedLocationUtil.checkLocationSettings()
                }
                is LocationPermissionLiveData.LocationPermissionState.Message -> {
                    showMessageWithDefaults("Gps Not Enable")
                }

                else -> {}
            }
        }

        observe(fusedLocationUtil) { state ->
            when (state) {
                is LocationLiveData.LocationState.OnGetUserAddress -> {
                    // The resolved address replaces the location text on the user card each time
                    // one arrives.
                    viewCardUser.txtLocationUser.text = state.address
                }
                is LocationLiveData.LocationState.OnLocationUpdates -> {
                    val bundle = Bundle().apply {
                        putDouble("LATITUDE", state.latitude)
                        putDouble("LONGITUDE", state.longitude)
                    }
                }
                else -> {}
            }
        }

        // viewModel.loading carries the boost availability posted by checkBoostWifi, so each value
        // shows or hides btnBoostWifi through boostVisible.
        observe(viewModel.loading, ::boostVisible)

        // Runs in lifecycleScope, so collection stops when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            billingViewModel.purchases.collect { purchases ->
                ErrorFactory.log("Data currentPurchasesFlow ${purchases.size}")
                if (purchases.isNotEmpty()) {
                    currentPurchase = purchases.first()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun observeData(): Unit = with(binding) {
        viewCardUser.apply {
            cardAnonimUser.setNavigateOnClick(LoginActivity::class.java)
            btnBoostWifi.setNavigateOnClick(WifiRegionActivityV2::class.java)
            cardUser.setNavigateOnClick(SubscriptionActivity::class.java)

            // For users who are neither premium nor logged in, scrolling down hides fab, and
            // scrolling up or an unchanged position shows it; otherwise fab is left as it is.
            scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (!isPremium && !isUserLoggedIn) {
                    if (scrollY > oldScrollY) fab.gone() else fab.visible()
                }
            })
            // Pull-to-refresh is enabled only while the scroll view sits exactly at the top, e.g.
            // scrollY 0 enables it and scrollY 1 disables it.
            scrollView.viewTreeObserver.addOnScrollChangedListener {
                swipeRefresh.isEnabled = scrollView.scrollY == 0
            }
            // Runs once, 900 ms after setup, by which time ShowPremium and resetCardUser may have
            // set the flags, so fab appears only for an anonymous, non-premium user.
            containerFab.postDelayed({
                if (isFirstLoad && !isPremium && !isUserLoggedIn) fab.visible()
                isFirstLoad = false
            }, 900)
            btnClosedPremium.setClickAction { fab.gone() }
            // Refresh clears the CCTV flag and asks the child to reload; the spinner is cleared in
            // updateLoadingState when a readiness result comes back.
            swipeRefresh.setOnRefreshListener {
                isCctvReady = false
                sendFragmentResult("CCTV_REFRESH")
            }
        }
    }

    private fun checkBoostWifi() {
        binding.apply {
            // Logged-out users have btnBoostWifi hidden; logged-in users see it only after
            // validateWifi reports isBoostAvailable.
            if (viewModel.isLoggedIn()) {
                mainActivity?.let { activity ->
                    if (activity is MainActivity) {
                        // Off Wi-Fi the fixed pair "non-wifi" and "00" is sent; on Wi-Fi the SSID
                        // has every double quote removed, so an SSID read as "Cafe" in quotes is
                        // sent as Cafe.
                        val (ssid, bssid) = if (activity.isWifiConnected()) {
                            val networkName = NetworkUtils.getWifiSsid(requireContext())
                            val bssid = NetworkUtils.getWifiBssid(requireContext())
                            networkName.replace("\"", "") to bssid
                        } else "non-wifi" to "00"
                        val request = WiFiValidateRequest(ssid, bssid)
                        viewModel.compositeDisposable.add(
                            ErrorFactory.applySchedulers(viewModel.wifiRepository.validateWifi(request))
                                .subscribe(
                                    { response -> viewModel.loading.postValue(response.isBoostAvailable) },
                                    { error -> error.printStackTrace() }
                                )
                        )
                    }
                }
            } else {
                btnBoostWifi.gone()
            }
        }
    }

    /**
     * Builds a non-cancelable dialog from pop_up_promotion_v3: it closes only through the close
     * icon, the see-more button or the image, and the last two also open the promotion.
     */
    private fun showPromotionPopUp(promotion: AdsDataModel2) {
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.pop_up_promotion_v3, null)
        builder.setView(view)
        val dialog = builder.create()
        val parentView = view.findViewById<ConstraintLayout>(R.id.parent_view)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val imgPromotionPopUp = view.findViewById<ImageView>(R.id.img_promotion)
        val imgClose = view.findViewById<ImageView>(R.id.img_close)
        val btnSeeMore = view.findViewById<FrameLayout>(R.id.btn_see_more)
        // The progress bar and parent view are handed to loadImage along with the thumbnail URL.
        imgPromotionPopUp.loadImage(promotion.thumbnailUrl, loader = progressBar, param = parentView)
        imgClose.setOnClickListener { dialog.dismiss() }
        btnSeeMore.setOnClickListener {
            dialog.dismiss()
            handlePromotion(promotion)
        }
        imgPromotionPopUp.setOnClickListener {
            dialog.dismiss()
            handlePromotion(promotion)
        }
        dialog.setCancelable(false)
        // A transparent background replaces the default dialog window frame so only the inflated
        // layout is drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
    }

    fun handlePromotion(b: AdsDataModel2) {
        // Opens the browser only when forceToUrl is set and url is non-empty, recording a
        // completion event for the ad id first; otherwise the ad is turned into a PromotionData
        // and passed to InterstitialDetailActivity under "INTERSTITIAL_PARCEL".
        if (b.forceToUrl && b.url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW)
            val url = AppUtils.withHttpScheme(b.url)
            intent.data = Uri.parse(url)
            emitCompleteAnalytic(b.id)
            requireActivity().startActivity(intent)
        } else {
            val bannerData = PromotionData.transform(b)
            startActivity(Intent(requireContext(), InterstitialDetailActivity::class.java).putExtra("INTERSTITIAL_PARCEL", bannerData))
        }
    }

    /**
     * Passes the view model's compositeDisposable, the ad id, the session user mapped to a
     * profile, and the device's Android id to postAdEvent.
     */
    private fun emitCompleteAnalytic(id: Int) = viewModel.adsUseCase.postAdEvent(
        viewModel.compositeDisposable,
        id,
        UserMapper.toProfile(viewModel.sessionStore.currentUser()),
        AppUtils.getAndroidId(requireContext())
    )

    /**
     * With a session user it fills both name labels and the avatar, shows the user card, hides fab
     * and loads the interstitial; with none it shows the anonymous card and fab and shows the
     * interstitial by Android id. isUserLoggedIn follows the same branch.
     */
    private fun resetCardUser() {
        val viewCardUser = binding.viewCardUser
        val userSession = viewModel.sessionStore.currentUser()
        if (userSession != null) {
            viewCardUser.apply {
                this.txtNameUserPremium.text = userSession.name
                this.txtNameUserRegular.text = userSession.name
                this.imgUser.loadDefaultUserImage(userSession.avatarUrl)
                cardUser.visible()
                cardAnonimUser.gone()
                binding.fab.gone()
            }
            viewModel.loadInterstitial()
            isUserLoggedIn = true
        } else {
            viewCardUser.cardUser.gone()
            viewCardUser.cardAnonimUser.visible()
            isUserLoggedIn = false
            binding.fab.visible()
            viewModel.showInterstitial(AppUtils.getAndroidId(requireContext()))
        }
    }

    /**
     * Every result carries bundleKey set to true, the same key the result listeners in initViews
     * read.
     */
    private fun sendFragmentResult(key: String) = childFragmentManager.setFragmentResult(key, bundleOf("bundleKey" to true))

    private fun updateLoadingState() {
        val allReady = isBannerReady || isCctvReady
        if (allReady) {
            // Swaps the shimmer placeholder for the content and stops the pull-to-refresh spinner.
            binding.shimmerHome.gone()
            binding.parentView.visible()
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun boostVisible(isVisible: Boolean) {
        // Keeps the field in step with the button's visibility.
        boostVisible = isVisible
        if (isVisible) binding.btnBoostWifi.visible() else binding.btnBoostWifi.gone()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mainActivity = context
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // The session is marked clean before emitting, so one change yields one UpdateProfile;
            // Idle is written right after, leaving the holder's current value at Idle.
            if (sessionStore.isDirty()) {
                sessionStore.markClean()
                val user = sessionStore.currentUser()
                uiEvents.value = HomeViewModel.HomeEvent.UpdateProfile(user)
                uiEvents.value = HomeViewModel.HomeEvent.Idle
            }
        }
        // Each resume resets the CCTV flag and asks the child to reload, the same steps as a
        // pull-to-refresh.
        isCctvReady = false
        sendFragmentResult("CCTV_REFRESH")
    }

    companion object {
        /** Read by the merged listeners in app/dispatch3 (TouchAnimationListener, DispatchRunnable). */
        const val DEFAULT_INDEX = 0
    }
}
