/*
 * Hosts the main screen: a four-page pager, switched only through setCurrentPage, with a custom
 * navigation bar kept in step with it. initViews reads the launch menu extra, builds the pages,
 * starts location updates and queues one-off work on MainViewModel. observeData then turns
 * view-model events into promotion, rating and update dialogs and forwards location states to
 * LocationObserver. The fields currentPage, rewardPending and rewardPage are shared by page
 * switching and back handling, so a back press while a reward launch is still on page 2 opens
 * LoyaltyActivity. Other activities enter through start, which replaces the whole task.
 */
package id.co.cyvaren.presentation.main

import adapter.MainPagerAdapter
import data.model.AdsDataModel as AdsDataModel2
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.activity.result.ActivityResultCallback
import com.onesignal.m1_2
import com.willy.ratingbar.BaseRatingBar
import app.common.AppUtils
import app.common.DialogHelper
import app.common.LocationLiveData
import app.phone.ChangePhoneNumberContract
import dagger.hilt.android.AndroidEntryPoint
import app.util6.fadeIn
import app.util6.fadeOut
import app.util6.loadImage
import extensions.observe as on
import id.co.obtedex.model.request.onesignal.OneSignalRequest
import id.co.obtedex.model.response.login.Localization
import id.co.obtedex.model.response.promotions.PromotionData
import id.co.cyvaren.BuildConfig
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityMainBinding
import id.co.cyvaren.presentation.oblaro.interstitial.InterstitialDetailActivity
import id.co.cyvaren.presentation.home.HomeFragment
import id.co.cyvaren.presentation.inbox.InboxFragment
import id.co.cyvaren.presentation.landing.LandingSignInActivity
import id.co.cyvaren.presentation.loyalty.LoyaltyActivity
import id.co.cyvaren.presentation.main.MainViewModel.UiEvent
import id.co.cyvaren.presentation.pointhistory.PointHistoryFragment
import id.co.cyvaren.presentation.profile.ProfileFragment
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2
import app.mapper.UserMapper
import navigation.IProfile
import navigation.ScrollCallbacks
import callbacks.ListenerDispatcher
import ui.WindowUtils

/**
 * The base class is parameterised with MainViewModel and ActivityMainBinding and builds the
 * binding through the shared InflateBinding instance.
 */
@AndroidEntryPoint
class MainActivity :
    Hilt_MainActivity<MainViewModel, ActivityMainBinding>(
        InflateBinding.instance
    ),
    ScrollCallbacks,
    IProfile {

    /**
     * Page order is fixed in initViews as 0 home, 1 inbox, 2 point history, 3 profile; every index
     * passed to setCurrentPage refers to this list.
     */
    private lateinit var pagerAdapter: MainPagerAdapter
    /**
     * True only when the menu extra is 1; initViews consumes it to open the inbox and to pass the
     * notification flag to that fragment.
     */
    private var fromNotification: Boolean = false
    /**
     * Set for menu extra 2 and kept only while page 2 is showing; setCurrentPage clears it on any
     * other page and onBackPressed consumes it.
     */
    private var rewardPending: Boolean = false
    /**
     * Argument for LoyaltyActivity.start on back press; stays "reward" unless the intent carries
     * KEY_REWARD_PAGE.
     */
    private var rewardPage: String = "reward"

    /**
     * Mirrors the page shown by both the pager and the nav view; onBackPressed finishes the
     * activity only when it is 0.
     */
    private var currentPage = 0

    /**
     * ScrollCallbacks hooks that let pages fade the bottom navigation out and back in.
     */
    override fun hideNavigation() {
        binding.navView.fadeOut()
    }

    override fun showNavigation() {
        binding.navView.fadeIn()
    }

    override fun initViews() {
        // Menu extra 0 or any unknown value changes nothing; 1 marks a notification launch and 2 a
        // reward launch. For example start(activity, menu = 2) lands on page 2 with rewardPage
        // left at "reward", because start never writes KEY_REWARD_PAGE.
        when (intent.getIntExtra(KEY_MAIN_MENU, 0)) {

            1 -> fromNotification = true

            2 -> {
                rewardPage = intent?.getStringExtra(KEY_REWARD_PAGE) ?: "reward"
                rewardPending = true
            }
        }

        val inboxFragment =
            InboxFragment().also {
                // Only a menu 1 launch gives the inbox the notification argument; otherwise it
                // gets no arguments at all.
                if (fromNotification) {
                    it.arguments =
                        Bundle().apply {
                            putBoolean("IS_FROM_NOTIFICATION", true)
                        }
                }
            }

        // Kept in a field, with the activity set as the fragment's phoneListener.
        profileFragment =
            ProfileFragment().also {
                it.phoneListener = this
            }

        pagerAdapter =
            MainPagerAdapter(
                this,
                listOf(
                    HomeFragment(),
                    inboxFragment,
                    PointHistoryFragment(),
                    profileFragment,
                )
            )

        // With swiping off, the page can change only through setCurrentPage, which keeps
        // currentPage, the nav view and the pager in agreement.
        binding.vpMain.isUserInputEnabled = false
        binding.vpMain.adapter = pagerAdapter

        // The inbox is selected, then the flag is cleared so it is not acted on again.
        if (fromNotification) {
            setCurrentPage(1)
            fromNotification = false
        }

        if (rewardPending) {
            // rewardPending stays set after this call, because setCurrentPage clears the flag only
            // for pages other than 2.
            setCurrentPage(2)
        }

        // Must be assigned before observeData subscribes to it: the field is lateinit, and reading
        // it earlier throws.
        location =
            LocationLiveData().apply {
                startLocationUpdates(false)
                checkLocationSettings()
            }

        // One-time / periodic actions
        viewModel.apply {
            // With no stored token this only logs. If the id was already posted, it is reloaded
            // into lastError. Otherwise a fresh id from m1_2.q() is saved first and then
            // registered, with an absent id sent as an empty string and platform "android".
            when {
                postEvent.getToken().isNullOrEmpty() -> {
                    Logger2.log("POST API PLAYER ID FAILURE DURING GET CREDENTIALS")
                }
                postEvent.isPlayerIdPosted() -> {
                    Logger2.AppLogger.debug("API PLAYER ALREADY SUCCESS")
                    lastError = postEvent.getPlayerId()
                }
                else -> {
                    lastError = m1_2.q()?.playerId
                    postEvent.savePlayerId(lastError)

                    val request =
                        OneSignalRequest(
                            lastError.orEmpty(),
                            "android",
                        )
                    wifiCheckUseCase.registerDevice(compositeDisposable, request)
                }
            }

            // The version check is requested on every initViews, whether or not a user is signed
            // in.
            appVersionUseCase.fetchVersion(
                compositeDisposable,
                "android"
            )

            // The rating prompt only considers signed-in users who have not rated yet. Debug
            // builds test the open count against pollIntervalSeconds, other builds against
            // pollLimit; with a divisor of 5, counts 0, 5, 10 and 15 qualify.
            when {
                postEvent.getUser() != null -> {
                    val count = postEvent.getOpenCount()
                    if (BuildConfig.BUILD_TYPE == "debug") {
                        if (count % pollIntervalSeconds == 0 && !postEvent.isAppRated()) {
                            // Nothing observes events yet: the prompt goes last, so that it is the
                            // value the observer receives.
                            events.setValue(UiEvent.HideInterstitial)
                            events.setValue(UiEvent.DismissEvent)
                            // Marked as rated as soon as the prompt is queued, so the isAppRated
                            // guard keeps later launches from queueing it again, whatever the user
                            // does in the dialog.
                            postEvent.setAppRated(true)
                        }
                    } else if (count % pollLimit == 0 && !postEvent.isAppRated()) {
                        events.setValue(UiEvent.HideInterstitial)
                        events.setValue(UiEvent.DismissEvent)
                        // Same event order and marking as the debug branch.
                        postEvent.setAppRated(true)
                    }
                }
            }
        }
    }

    /**
     * ShowInterstitial opens the promotion dialog, DismissEvent the rating dialog and
     * CheckAppVersion the update prompt; RefreshEvent and HideInterstitial do nothing here.
     */
    override fun observeData() {
        with(viewModel) {
            on(events) {
                when (it) {
                    is UiEvent.ShowInterstitial -> showPromotionPopUp(it.banner)

                    is UiEvent.DismissEvent -> {
                        this@MainActivity.rateTheAppPopUp()
                    }

                    is UiEvent.RefreshEvent -> Unit

                    is UiEvent.HideInterstitial -> Unit

                    is UiEvent.CheckAppVersion -> {
                        val versionModel = it.versionData

                        val versionCode: Int = versionModel.versionCode.toInt()

                        forceUpdate = versionModel.forceUpdate

                        Logger2.AppLogger.debug(
                            "version app: %s",
                            BuildConfig.VERSION_CODE
                        )
                        Logger2.AppLogger.debug("version code: %s", versionCode)
                        Logger2.AppLogger.debug(
                            "version name: %s",
                            versionModel.versionName
                        )

                        // The dialog appears only when the installed VERSION_CODE is lower: 41
                        // installed against 42 from the server prompts, 42 against 42 does not.
                        // Its close action has an empty listener.
                        if ((BuildConfig.VERSION_CODE) < versionCode) {
                            DialogHelper.showTwoButtonDialog(
                                this@MainActivity,
                                "",
                                getString(R.string.message_update_app_request),
                                getString(R.string.label_open_play_store),
                                { _, _ -> showPlayStore() },
                                getString(R.string.label_dialog_btn_close),
                                { _, _ -> },
                            )
                        }
                    }
                }
            }

            // Location states go to LocationObserver, which sends heartbeats and events through
            // this same view model.
            on(location, LocationObserver(this))
        }
    }

    /**
     * Home, inbox and point history open only for a signed-in user; otherwise the sign-in screen
     * starts with a fade and the current page stays. The profile tab always opens.
     */
    override fun setupListeners() = with(binding) {
        fun openPageIfLoggedIn(page: Int) {
            if (viewModel.postEvent.getUser() != null) {
                setCurrentPage(page)
            } else {
                startActivity(Intent(this@MainActivity, LandingSignInActivity::class.java))
                overridePendingTransition(
                    R.anim.transition_fade_in,
                    R.anim.transition_fade_out
                )
            }
        }

        setClickAction(navView.getClickHome()) { openPageIfLoggedIn(0) }
        setClickAction(navView.getClickInbox()) { openPageIfLoggedIn(1) }
        setClickAction(navView.getClickHistoryPoint()) { openPageIfLoggedIn(2) }
        setClickAction(navView.getClickProfile()) { setCurrentPage(3) }
    }

    /**
     * Banners flagged forceToUrl with a non-empty url are tracked and then handed to an
     * ACTION_VIEW intent; every other banner opens InterstitialDetailActivity with the banner
     * converted to PromotionData.
     */
    fun handlePromotionClick(banner: AdsDataModel2) {
        if (banner.forceToUrl && banner.url.isNotEmpty()) {
            val link = banner.url
            val promotionId = banner.id
            val model = viewModel
            val deviceId = AppUtils.getDeviceId(this)
            // Tracking is issued on the view model's composite disposable with the device id and
            // mapped user profile before the link opens.
            model.trackClick(
                model.compositeDisposable,
                promotionId,
                UserMapper.toProfile(model.postEvent.getUser()),
                deviceId
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(AppUtils.withHttpScheme(link))
            startActivity(intent)
        } else {
            startActivity(
                Intent(this, InterstitialDetailActivity::class.java)
                    .putExtra("INTERSTITIAL_PARCEL", PromotionData.transform(banner))
            )
        }
    }

    /**
     * Equivalent to the standard viewModels() delegate: the activity's store, its default factory
     * and, since no extras factory is passed, its default creation extras. The instance is created
     * on first access and kept by the store across configuration changes.
     */
    override val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelFactory(this),
        CreationExtrasProvider(null, this),
    )

    /**
     * Assigned in initViews; reading it before then throws.
     */
    lateinit var profileFragment: ProfileFragment
    private lateinit var location: LocationLiveData
    /**
     * Copied from each CheckAppVersion event; null until one arrives.
     */
    var forceUpdate: Int? = null

    companion object {
        const val KEY_LOGIN_REWARD = "key_login_reward"
        const val KEY_MAIN_MENU = "key_main_menu"
        const val KEY_REWARD_PAGE = "reward_page"

        /**
         * Packs the reward queue, which may be null, and the menu index into extras. The flags
         * clear the existing task so MainActivity starts as its root, then the calling activity
         * finishes and a fade transition is applied.
         */
        fun start(
            context: Activity,
            rewardClaimed: LinkedBlockingQueue<Localization>? = null,
            menu: Int = 0,
        ) {
            context.apply {
                Intent(this, MainActivity::class.java).also {
                    val bundle = Bundle()
                    bundle.putSerializable(KEY_LOGIN_REWARD, rewardClaimed)
                    bundle.putInt(KEY_MAIN_MENU, menu)
                    it.putExtras(bundle)
                    it.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(it)
                    finish()
                    overridePendingTransition(
                        R.anim.transition_fade_in,
                        R.anim.transition_fade_out
                    )
                }
            }
        }
    }

    /**
     * As a field initializer this registers during construction, before the activity starts, as
     * the Activity Result API requires; results go to ListenerDispatcher.
     */
    private val rewardLauncher =
        registerForActivityResult(
            ChangePhoneNumberContract(),
            ListenerDispatcher(this) as ActivityResultCallback<String?>
        )

    /**
     * Updates currentPage first, then the nav view and pager. Leaving page 2 clears rewardPending:
     * after a reward launch, a tap on inbox means the later back press just returns home.
     */
    private fun setCurrentPage(page: Int) = with(binding) {
        currentPage = page
        navView.setCurrentPage(currentPage)
        vpMain.setCurrentItem(currentPage)
        if (rewardPending && currentPage != 2) {
            rewardPending = false
        }
    }

    /**
     * Launches ChangePhoneNumberContract with the page name as input; the result reaches
     * ListenerDispatcher.
     */
    override fun navigateToReward(page: String) {
        rewardLauncher.launch(page)
    }

    /**
     * The store app's market URI is tried first, and the browser URL for the same package opens
     * only when no activity handles it.
     */
    private fun showPlayStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName"),
                )
            )
        } catch (ex: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
                )
            )
        }
    }

    private fun showPromotionPopUp(banner: AdsDataModel2) {
        val builder = AlertDialog.Builder(this)
        val view = this.layoutInflater.inflate(R.layout.pop_up_promotion_v3, null)
        builder.setView(view)
        val dialog = builder.create()
        val parentView = view.findViewById<ConstraintLayout>(R.id.parent_view)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val imgPromotionPopUp = view.findViewById<ImageView>(R.id.img_promotion)
        val imgClose = view.findViewById<ImageView>(R.id.img_close)
        val btnSeeMore = view.findViewById<FrameLayout>(R.id.btn_see_more)
        imgPromotionPopUp.loadImage(
            banner.thumbnailUrl,
            loader = progressBar,
            param = parentView,
        )
        // The close icon only dismisses, while the image and the see-more button both handle the
        // banner before dismissing.
        imgClose.setOnClickListener { dialog.dismiss() }
        btnSeeMore.setOnClickListener {
            handlePromotionClick(banner)
            dialog.dismiss()
        }
        imgPromotionPopUp.setOnClickListener {
            handlePromotionClick(banner)
            dialog.dismiss()
        }
        // Clears the default dialog background so only the layout's own shape shows.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * The rating dialog cannot be cancelled by back or by an outside touch. The rate button acts
     * only once a non-zero rating is chosen, then opens the store page and dismisses. At zero the
     * tap does nothing, so choosing a rating is the only way out.
     */
    private fun MainActivity.rateTheAppPopUp() {
        val dialog =
            AlertDialog.Builder(this)
        with(layoutInflater) {
            val view = inflate(
                R.layout.dialog_rate,
                null,
            )
            val btnRate =
                view.findViewById<Button>(
                    R.id.btn_rating_ok,
                )
            val btnRating =
                view.findViewById<BaseRatingBar>(
                    R.id.rating_bar,
                )
            with(dialog) {
                setView(view)
                val alertDialog = create()
                with(alertDialog) {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                    window?.setGravity(Gravity.CENTER)
                    window?.let {
                        WindowUtils.colorAtTransparent(0, it)
                    }
                    with(btnRating) {
                        setOnRatingChangeListener { _, _ -> }
                        setClickAction(btnRate) {
                            rating.let {
                                if (it != 0F) {
                                    showPlayStore()
                                    dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Back never reaches the default handling here. Page 0 finishes the activity, and any other
     * page returns to page 0. While a reward launch is pending, LoyaltyActivity opens first and
     * the pager moves home 2000 ms later. The flag is cleared beforehand, so the next back goes
     * straight home.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (currentPage == 0) {
            finish()
        } else {
            if (rewardPending) {
                rewardPending = false
                LoyaltyActivity.start(this, rewardPage)
                launch {
                    delay(2000)
                    setCurrentPage(0)
                }
            } else {
                setCurrentPage(0)
            }
        }
    }
}
