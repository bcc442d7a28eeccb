/*
 * Runs the app's launch flow. initViews reads the IS_FROM_INTRO and UN_AUTH extras, sends a player
 * id to registerDevice when a token exists, and then clears user data and the subscription flag.
 * Location permission updates from LocationLiveData call checkPermissionsAndProceed. That method
 * either requests an anonymous token or asks for notification permission before the view model
 * checks token expiry. The resulting UiState drives navigation, the retry dialog, the loading
 * views and the BSSID check on Wi-Fi. The SplashLauncher companion builds the intents that carry
 * those extras.
 */
package id.co.cyvaren.presentation.splash

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import id.co.cyvaren.databinding.ActivitySplashBinding
import app.util6.gone
import extensions.observe
import app.util6.visible
import app.common.LocationPermissionLiveData as LocationLiveData
import app.common.NetworkUtils
import app.transparency.DialogClickListener
import logging.Logger.warn as logWarning
import extensions.showMessage
import animation.LogoAnimationListener
import splash.RetryDialogClickListener as d_2
import com.onesignal.m1_2
import id.co.obtedex.model.request.onesignal.OneSignalRequest
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import id.co.cyvaren.R
import id.co.cyvaren.presentation.gps.GpsPermissionActivity
import id.co.cyvaren.presentation.main.MainActivity
import id.co.cyvaren.presentation.selectlanguage.SelectLanguageActivity

class SplashScreenActivity : Hilt_SplashScreenActivity<SplashScreenViewModel, ActivitySplashBinding>(
    ActivitySplashBinding::inflate
) {

    override val viewModel by viewModels<SplashScreenViewModel>()
    /**
     * This is registered in a property initializer because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val permissionLauncher = initPermissionLauncher()

    /**
     * isFromIntro sends both ShowLogin and ShowOnboarding to the GPS screen. unAuth makes
     * checkPermissionsAndProceed drop the session and fetch an anonymous token.
     */
    private var isFromIntro = false
    private var unAuth = false

    /**
     * observeData observes this, so it must be assigned in initViews before observeData runs, or
     * the lateinit access throws.
     */
    private lateinit var locationLiveData: LocationLiveData

    override fun initViews() {
        isFromIntro = intent.getBooleanExtra(
            "IS_FROM_INTRO",
            false
        )

        unAuth = intent.getBooleanExtra("UN_AUTH", false)

        m1_2.N(false, null)

        // With a null or empty token, only a warning is logged and nothing is saved or registered.
        if (viewModel.preferences.getToken().isNullOrEmpty()) {
            logWarning("POST API PLAYER ID FAILURE DURING GET CREDENTIALS")
        } else {
            val status = m1_2.q()
            // A null status gives a null player id, which is saved as is and sent as an empty
            // string in the request.
            val playerId = status?.playerId
            viewModel.playerId = playerId
            viewModel.preferences.savePlayerId(playerId)
            viewModel.configRepository.registerDevice(
                viewModel.compositeDisposable,
                OneSignalRequest(viewModel.playerId ?: "", "android")
            )
        }

        // This runs after the token branch, so user data is cleared and the subscription is marked
        // inactive whichever branch ran.
        viewModel.preferences.clearUserData()
        viewModel.preferences.setSubscriptionActive(false)

        locationLiveData = LocationLiveData(this)
    }

    override fun observeData() {
        with(binding) {
            observe(viewModel.state) { state ->
                when (state) {
                    is SplashScreenViewModel.UiState.ShowLogin -> {
                        // Opened from intro, both login and onboarding states lead to the GPS
                        // screen. Otherwise, onboarding opens language selection and finishes this
                        // activity.
                        if (isFromIntro) {
                            navigateToGps(this@SplashScreenActivity)
                        } else {
                            MainActivity.start(this@SplashScreenActivity)
                        }
                    }
                    is SplashScreenViewModel.UiState.ShowOnboarding -> {
                        if (isFromIntro) {
                            navigateToGps(this@SplashScreenActivity)
                        } else {
                            startActivity(
                                Intent(
                                    this@SplashScreenActivity,
                                    SelectLanguageActivity::class.java
                                )
                            )
                            finish()
                        }
                    }
                    is SplashScreenViewModel.UiState.ShowRetryDialog -> {
                        // The dialog is not cancelable, so the retry and exit buttons are the only
                        // ways to leave it.
                        AlertDialog.Builder(this@SplashScreenActivity)
                            .setMessage(state.message)
                            .setCancelable(false)
                            .setPositiveButton(
                                R.string.dialog_btn_retry,
                                d_2(this@SplashScreenActivity)
                            )
                            .setNegativeButton(
                                R.string.label_dialog_btn_exit,
                                DialogClickListener(this@SplashScreenActivity)
                            )
                            .create().show()
                    }
                    is SplashScreenViewModel.UiState.ShowMessage -> {
                        this@SplashScreenActivity.showMessage(state.message)
                    }
                    is SplashScreenViewModel.UiState.Loading -> {
                        viewLoading.visible()
                    }
                    is SplashScreenViewModel.UiState.HideLoading -> {
                        viewLoading.gone()
                    }
                    is SplashScreenViewModel.UiState.OnProgress -> {
                        txtProgress.text = getString(
                            R.string.sp_label_please_wait_progress,
                            null
                        )
                    }
                    SplashScreenViewModel.UiState.Authenticated -> {
                        // On Wi-Fi, the SSID has its double quotes stripped (for example "Office"
                        // becomes Office) and is sent with the BSSID for validation. Without
                        // Wi-Fi, the view model reauthenticates instead.
                        if (this@SplashScreenActivity.isWifiConnected()) {
                            val ssid = NetworkUtils.getWifiSsid(this@SplashScreenActivity)
                                .replace("\"", "")
                            val bssid = NetworkUtils.getWifiBssid(this@SplashScreenActivity)

                            viewModel.validateBssid(
                                WiFiValidateRequest(
                                    ssid = ssid,
                                    bssid = bssid
                                )
                            )
                        } else {
                            viewModel.reauthenticate()
                        }
                    }
                    else -> {
                    }
                }
            }

            // Enabled and Granted both continue the flow. Any other permission state leaves the
            // splash waiting for the next update.
            observe(locationLiveData) { state ->
                when (state) {
                    is LocationLiveData.LocationPermissionState.Enabled -> {
                        checkPermissionsAndProceed()
                    }
                    is LocationLiveData.LocationPermissionState.Granted -> {
                        checkPermissionsAndProceed()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun setupListeners() {
        // Registers the listener directly on the logo animator's listener set
        binding.avLogo.addAnimatorListener(LogoAnimationListener(this))
    }

    /**
     * The token expiry check is re-run only while loadingEnabled is true. Otherwise a retry does
     * nothing.
     */
    override fun onRetry() {
        if (loadingEnabled) {
            chatReceiver?.dismiss()
        }
        if (loadingEnabled) {
            viewModel.checkTokenExpiry()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Shows the please-wait text and loading view, then opens GpsPermissionActivity. It finishes
     * the splash so Back does not return to it.
     */
    private fun navigateToGps(activity: SplashScreenActivity) {
        with(activity) {
            binding.txtProgress.text = getString(R.string.sp_label_please_wait)
            binding.viewLoading.visible()

            val intent = Intent(this, GpsPermissionActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * The token is checked whether the notification permission is granted or denied.
     */
    private fun initPermissionLauncher(): ActivityResultLauncher<String> {
        return registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { _ ->
            viewModel.checkTokenExpiry()
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices go
     * straight to the token check. An unAuth launch skips both and clears the session before
     * asking for an anonymous token.
     */
    fun checkPermissionsAndProceed() {
        if (unAuth) {
            viewModel.preferences.clearSession()
            viewModel.requestAnonymousToken()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                viewModel.checkTokenExpiry()
            }
        }
    }

    companion object SplashLauncher {
        /**
         * UN_AUTH is left unset here and reads as false. With isClearTask, NEW_TASK plus
         * CLEAR_TASK makes the splash the root of a fresh task. The caller is finished, and the
         * fade animations replace the default transition.
         */
        fun startFromIntro(
            context: Activity,
            isClearTask: Boolean,
            isFromIntro: Boolean
        ) {
            val intent = Intent(context, SplashScreenActivity::class.java).apply {
                putExtra("IS_FROM_INTRO", isFromIntro)
            }

            if (isClearTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            context.startActivity(intent)
            context.finish()
            context.overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
        }

        /**
         * Works like startFromIntro but sets UN_AUTH instead. IS_FROM_INTRO then reads as false,
         * so state-driven navigation never opens the GPS screen.
         */
        fun startUnauthenticated(
            activity: Activity,
            isClearTask: Boolean,
            unAuth: Boolean
        ) {
            val intent = Intent(activity, SplashScreenActivity::class.java)
            intent.putExtra("UN_AUTH", unAuth)

            if (isClearTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            activity.startActivity(intent)
            activity.finish()
            activity.overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
        }
    }
}
