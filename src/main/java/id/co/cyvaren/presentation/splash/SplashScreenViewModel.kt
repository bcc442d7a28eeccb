/*
 * Drives the splash-screen startup: it checks whether a stored token date is still current,
 * fetches anonymous and client-credentials tokens when it is not, resolves the device's MAC
 * address on a Wi-Fi network flagged by the SSID check, re-authenticates over RADIUS, and finally
 * picks the next screen. Public methods such as checkTokenExpiry, reauthenticate and validateBssid
 * start requests on the repositories. The results come back through the observers registered in
 * attachOwner, which write to sessionStore and start the next request, so attachOwner must run
 * before any request is made. The screen learns about progress and navigation from the UiState
 * values pushed into state.
 */
package id.co.cyvaren.presentation.splash

import app.callbacks2.CallbackDispatcher
import callbacks.ListenerDispatcher
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.wifi.viewmodel.WifiAuthViewModel
import app.listeners.BaseViewModel
import app.common.AppContextProvider
import app.common.NetworkUtils
import onesignal.OneSignalRepository
import id.co.obtedex.model.request.AnonymousTokenRequest
import id.co.obtedex.model.request.ReauthRadiusRequest
import id.co.obtedex.model.request.register.RegisterRequest
import id.co.obtedex.model.response.macaddress.MacAddressDomain
import id.co.obtedex.model.response.otp.OtpData
import id.co.obtedex.model.response.ssid.SSIDDomainData
import id.co.obtedex.model.response.token.AnonymousDomainModel
import id.co.obtedex.model.response.token.RefreshTokenDomainModel
import data.model.TokenDataModel
import request.TrackingRequest
import rx.state.Resource
import api.UserSession
import cctv.ads.CctvAdsRepository
import app.util6.ArrayUtils
import app.rx.applySchedulers
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SplashScreenViewModel(
    val sessionStore: UserSession,
    val authRepository: WifiAuthViewModel,
    val configRepository: OneSignalRepository,
    val tokenUseCase: CctvAdsRepository,
) : BaseViewModel() {

    var state = MutableLiveData<UiState>()

    var pendingMessage: String? = ""
    var playerId: String? = null
    val preferences: UserSession get() = sessionStore
    /**
     * Each observer below is bound to owner and handles one repository result. Together they form
     * two chains: anonymous token → client-credentials token → routeBySession, and SSID → MAC
     * address → reauthenticate → navigateNext.
     */
    override fun attachOwner(owner: LifecycleOwner) {

        ArrayUtils.observe(owner, authRepository.anonymousToken) {
            when (it) {
                is Resource.Success -> {
                    val data = it.data as AnonymousDomainModel
                    sessionStore.setRefreshToken(data.anonymousToken.apiToken)

                    // The anonymous token is stored before a client_credentials token is
                    // requested. That request's result arrives in the getInitResult observer at
                    // the end of this method.
                    tokenUseCase.fetchInit(
                        disposables, TrackingRequest(
                            "client_credentials",
                            "YOUR_CLIENT_ID",
                            "YOUR_CLIENT_SECRET"
                        )
                    )
                }
                is Resource.Failure -> {

                    // A failure with code 999 is ignored silently: no loading indicator is hidden
                    // and no retry dialog is shown.
                    if (it.code != 999) {
                        state.setValue(UiState.HideLoading)
                        state.setValue(UiState.ShowRetryDialog(it.message))
                    }
                }
            }
        }

        //get refresh token from anonymous token
        ArrayUtils.observe(owner, authRepository.refreshToken) {
            when (it) {
                is Resource.Success -> {
                    val refresh = it.data as RefreshTokenDomainModel
                    // When a phone number is stored, the new token goes to setAvatarUrl; otherwise
                    // it replaces the refresh token. Either way the screen is told it is
                    // authenticated.
                    if (sessionStore.getPhoneNumber() != null) {
                        sessionStore.setAvatarUrl(refresh.data.apiToken)
                    } else {
                        sessionStore.setRefreshToken(refresh.data.apiToken)
                    }
                    state.setValue(UiState.Authenticated)
                }

                is Resource.Failure -> {
                    state.setValue(UiState.HideLoading)

                    // A refresh failure falls back to RADIUS re-authentication, which ends in
                    // navigateNext.
                    reauthenticate()

                }


            }
        }
        // Success and failure both lead to navigateNext, so a failed re-authentication never keeps
        // the user on the splash screen.
        ArrayUtils.observe(owner, authRepository.reauthResponse) {
            when (it) {
                is Resource.Success -> {

                    navigateNext()
                }

                is Resource.Failure -> {
                    state.setValue(UiState.HideLoading)

                    navigateNext()
                }
            }
        }

        //get configuration
        ArrayUtils.observe(owner, configRepository.getOneSignalResult()) {
            // Only the sound flag is stored here. No UiState is emitted, so this result does not
            // affect navigation.
            when (it) {
                is Resource.Success -> {
                    //Sound Enabled

                    sessionStore.setSoundEnabled(true)

                }

                is Resource.Failure -> {
                    //Sound Disabled
                    sessionStore.setSoundEnabled(false)

                }
            }
        }

        ArrayUtils.observe(owner, authRepository.ssid) {
            when (it) {
                is Resource.Success -> {
                    val ssid = it.data as SSIDDomainData
                    // Only on a network flagged by isWifiCyvaren is the MAC address looked up,
                    // using the current Wi-Fi IP. Every other network goes straight to
                    // re-authentication.
                    if (ssid.isWifiCyvaren) {
                        val ip = NetworkUtils.getWifiIpAddress(AppContextProvider.context)
                        authRepository.loadMacAddress(disposables, ip)
                    } else {
                        reauthenticate()
                    }
                }
                is Resource.Failure -> {
                    // Errors in this chain are posted through the base class's postState rather
                    // than state, and re-authentication still runs afterwards.
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowOkDialog(it.message))
                    reauthenticate()
                }
            }
        }

        ArrayUtils.observe(owner, authRepository.macAddress) {
            when (it) {
                is Resource.Success -> {
                    val macAddress = it.data as MacAddressDomain
                    // An empty MAC address from the server falls back to resolveMacAddress, so a
                    // device id is stored in both branches before re-authentication.
                    if (macAddress.macAddress.isEmpty()) {
                        sessionStore.setDeviceId(resolveMacAddress())
                    } else {
                        sessionStore.setDeviceId(macAddress.macAddress)
                    }

                    reauthenticate()
                }

                is Resource.Failure -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowOkDialog(it?.message))
                    reauthenticate()
                }

            }
        }

        //get token at start
        ArrayUtils.observe(owner, tokenUseCase.getInitResult()) {
            when (it) {

                is Resource.Success -> {
                    val tokenDomainModel = it.data as TokenDataModel

                    sessionStore.setEmail(
                        tokenDomainModel.accessToken
                    )
                    // The stored expiry keeps only the day: now plus expiresIn seconds, formatted
                    // as yyyy-MM-dd. With expiresIn 3600, a call at 23:30 stores tomorrow's date,
                    // while a call at 10:00 stores today's date, which checkTokenExpiry will
                    // already treat as expired.
                    val myFormat = "yyyy-MM-dd"
                    val sdf = SimpleDateFormat(myFormat, Locale.US)

                    val c = Calendar.getInstance()
                    c.add(Calendar.SECOND, tokenDomainModel.expiresIn)
                    val strDate = sdf.format(c.time)

                    sessionStore.setAuthToken(strDate)
                    routeBySession()
                }

                is Resource.Failure -> {
                    state.setValue(UiState.HideLoading)
                    state.setValue(UiState.ShowRetryDialog(it.message))
                }
            }
        }
    }

    /**
     * These are the values the splash screen receives through state. Several are often set back to
     * back, for example HideLoading followed by a dialog or a destination.
     */
    sealed class UiState {
        object Loading : UiState()
        data class OnProgress(val progress: Any) : UiState()

        data class ShowMessage(val message: String) : UiState()
        data class OpenOtpPage(
            val registerRequest: RegisterRequest?,
            val otpRequest: OtpData?
        ) : UiState()

        object ShowOnboarding : UiState()

        object Authenticated : UiState()
        object ShowLogin : UiState()

        object Navigate : UiState()

        object HideLoading : UiState()
        data class ShowRetryDialog(var message: String) : UiState()
    }

    /**
     * Decides the next screen from the stored session.
     */
    fun routeBySession() {
        // A logged-in session resumes the pending registration on the OTP page, passing the stored
        // register request and OTP data, either of which may be null. The phone number is checked
        // only when there is no login.
        if (sessionStore.isLoggedIn()) {
            //Automatically open  OTP Page
            state.setValue(UiState.HideLoading)

            state.setValue(
                UiState.OpenOtpPage(
                    sessionStore.getPendingRegisterRequest(),
                    sessionStore.getPendingOtpData()
                )
            )

            return
        }
        // With no stored phone number the user goes to onboarding or login through navigateNext;
        // otherwise the user is treated as authenticated.
        if (TextUtils.isEmpty(sessionStore.getPhoneNumber()))
            navigateNext()
        else
            state.setValue(UiState.Authenticated)


    }


    fun requestAnonymousToken() {

        state.setValue(UiState.Loading)

        // The result is handled by the anonymousToken observer in attachOwner.
        authRepository.loadAnonymousToken(disposables, AnonymousTokenRequest("YOUR_ANONYMOUS_TOKEN_KEY"))


    }

    /**
     * Uses the MAC address stored in the session when there is one, and asks NetworkUtils for its
     * value or default only when none is stored.
     */
    fun resolveMacAddress(): String {
        return if (sessionStore.getMacAddress() == null) {
            NetworkUtils.getMacAddressOrDefault()
        } else {
            sessionStore.getMacAddress()!!
        }

    }

    /**
     * The result goes to the CallbackDispatcher and ListenerDispatcher built on this view model.
     * The subscription is kept in disposables, like the repository calls.
     */
    fun validateBssid(request: WiFiValidateRequest) {
        state.setValue(UiState.Loading)
        disposables.add(
            authRepository.validateWiFi(request)
                .applySchedulers()
                .subscribe(CallbackDispatcher(this), ListenerDispatcher(this))
        )
    }

    /**
     * Sends the current Wi-Fi IP and the resolved MAC address. The answer is handled by the
     * reauthResponse observer, which always ends in navigateNext.
     */
    fun reauthenticate() {
        state.setValue(UiState.Loading)

        val request = ReauthRadiusRequest(
            NetworkUtils.getWifiIpAddress(AppContextProvider.context),
            resolveMacAddress()
        )

        authRepository.reauthRadius(disposables, request)

    }


    /**
     * Without a stored user, the flow starts from an anonymous token. With a stored user, the
     * stored date decides whether to route directly or to fetch a new token.
     */
    fun checkTokenExpiry() {
        if (sessionStore.getUser() == null) {
            // call anonymous api for challenge token
            requestAnonymousToken()
        } else {
            var dateIsValid = false
            val dateAndTime = sessionStore.getAuthToken()
            try {
                // The stored date parses to midnight of that day and is compared with the current
                // time, so only a date after today counts as valid. A missing, malformed or
                // unparsable value leaves dateIsValid false, and a new token is fetched.
                val authDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(
                    dateAndTime
                )
                val currentDate = Calendar.getInstance().time
                if (authDate != null) {
                    dateIsValid = authDate.compareTo(currentDate) >= 0
                }

            } catch (ex: Exception) {
            }

            if (dateIsValid) {
                // so that token valid go to next page
                routeBySession()
            } else {
                tokenUseCase.fetchInit(
                    disposables, TrackingRequest(
                        "client_credentials",
                        "YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET"
                    )
                )
            }
        }

    }

    /**
     * ShowLogin and Navigate are set one right after the other. An observer that is active at that
     * moment receives both in order, while one that attaches later sees only Navigate, the last
     * value the LiveData keeps.
     */
    fun navigateNext() {
        state.setValue(UiState.HideLoading)

        if (sessionStore.isFirstLaunch()) {
            state.setValue(UiState.ShowOnboarding)
        } else {
            state.setValue(UiState.ShowLogin)
            state.setValue(UiState.Navigate)

        }
    }


}
