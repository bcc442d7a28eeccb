/*
 * Turns the repository's LiveData results into screen state for email, Google and Facebook login,
 * phone OTP, resending the verification email, push registration and the device address lookup.
 * attachOwner must run first so that results posted after a request reach these observers.
 * Loading, hiding and simple dialogs go through postState; flow decisions go to uiState. A
 * successful login saves the session and registers the push player, and either outcome of that
 * registration sends ToMainActivity with the reward messages queued so far. The loginRequest
 * object and the reward queue are shared across calls.
 */
package id.co.cyvaren.presentation.login

import app.callbacks2.CallbackDispatcher
import callbacks.ListenerDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import app.common.AppContextProvider as ContextProvider
import app.common.NetworkUtils
import extensions.observe
import id.co.obtedex.model.error.PhoneNotVerified
import id.co.obtedex.model.request.LoginRequest
import id.co.obtedex.model.request.OtpRequest
import id.co.obtedex.model.request.login.SignInGoogleRequest
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import app.rx.applySchedulers
import id.co.obtedex.model.request.onesignal.OneSignalRequest
import id.co.obtedex.model.response.account.User
import id.co.obtedex.model.response.account.User.Companion.toUserInfoBase64
import id.co.obtedex.model.response.login.Localization
import id.co.obtedex.model.response.otp.OtpData
import id.co.cyvaren.R
import data.repository.AuthRepository
import rx.state.LoginUiState
import rx.state.OtpUiState
import rx.state.Resource
import java.util.concurrent.LinkedBlockingQueue

class LoginViewModel(val repository: AuthRepository, val preferences: UserSession) :
    BaseViewModel() {
    /**
     * Set by posLogin from the Google request; nothing in this class reads it afterwards.
     */
    var email: String? = null
    val loginRequest = LoginRequest()
    var uiState = MutableLiveData<LoginState>()
    /**
     * Nothing in this class clears the queue, so messages from every successful login add up. The
     * same queue instance is handed to ToMainActivity.
     */
    private val rewardMessages: LinkedBlockingQueue<Localization> = LinkedBlockingQueue()
    /**
     * A null value is sent as an empty string by saveUserSession.
     */
    var playerId: String? = ""

    /**
     * Adds one observer per repository stream. Each observer maps that stream's outcome to a
     * ViewState post, a LoginState, or both.
     */
    override fun attachOwner(owner: LifecycleOwner) {
        owner.observe(repository.loginState) {
            when (it) {
                is LoginUiState.Success -> {
                    val result = it.data
                    showEarningPoints(result)
                    postState(ViewState.HideLoading)
                    // The empty check means an empty list adds nothing to the queue.
                    if (!result.rewardMessage.isNullOrEmpty()) {
                        result.rewardMessage?.let { messages -> rewardMessages.addAll(messages) }
                    }
                    saveUserSession(result.user)
                    // LiveData keeps the last value and gives it to observers that attach later.
                    // Setting Reset after saving means a re-attached screen gets Reset rather than
                    // an older state.
                    uiState.value = LoginState.Reset
                }
                is LoginUiState.Failure -> {
                    val error = it.data
                    postState(ViewState.HideLoading)
                    // The prefix match ignores case. Connection errors get a retry dialog, an
                    // unverified phone or email the verification dialog, and any other message a
                    // plain OK dialog.
                    if (it.name == "PhoneNotVerified") {
                        // The username last sent on loginRequest becomes the unverified phone.
                        uiState.value = LoginState.OnPhoneNotVerified(PhoneNotVerified(loginRequest.username), error)
                    } else if (it.name == "EmailNotVerified") {
                        uiState.value = LoginState.EmailNotVerified(loginRequest.username.orEmpty())
                    } else if (error.startsWith("Unable to connect to server", true)) {
                        // The provider code on the retry dialog is 0 for email, 1 for Facebook and
                        // 2 for Google (see the two social observers below), so the screen knows
                        // which login to repeat.
                        uiState.value = LoginState.ShowRetryDialog(error, 0)
                    } else {
                        postState(ViewState.ShowOkDialog(error))
                    }
                    uiState.value = LoginState.Reset
                }
                is LoginUiState.Loading -> {
                    // A Loading state can mean either show or hide, depending on its flag.
                    postState(if (it.isLoading) ViewState.Loading else ViewState.HideLoading)
                }
                is LoginUiState.Dismiss -> {
                    dismissLoading()
                }
            }
        }

        owner.observe(repository.googleLoginResult) {
            when (it) {
                is Resource.Success -> {
                    val googleResult = it.data
                    showEarningPoints(googleResult)
                    postState(ViewState.HideLoading)
                    // An unregistered account saves no session and starts no push registration.
                    // The flow stops at SosmedNotRegistered, with 2 for Google, and never reaches
                    // ToMainActivity.
                    if (!googleResult.user.registered) {   //if email is not registered yet
                        uiState.value = LoginState.SosmedNotRegistered(2)
                    } else {
                        if (!googleResult.rewardMessage.isNullOrEmpty()) {
                            googleResult.rewardMessage?.let { messages -> rewardMessages.addAll(messages) }
                        }
                        saveUserSession(googleResult.user)
                    }
                }
                is Resource.Failure -> {
                    val errorMsg = it.message
                    postState(ViewState.HideLoading)
                    if (errorMsg.startsWith("Unable to connect to server", true)) {
                        uiState.value = LoginState.ShowRetryDialog(errorMsg, 2)
                    } else {
                        postState(ViewState.ShowOkDialog(errorMsg))
                    }
                }
            }
        }

        owner.observe(repository.facebookLoginResult) {
            when (it) {
                is Resource.Success -> {
                    val facebookResult = it.data
                    showEarningPoints(facebookResult)
                    postState(ViewState.HideLoading)
                    if (!facebookResult.user.registered) {     //if email is not registered yet
                        // Same branch as the Google observer, with provider code 1.
                        uiState.value = LoginState.SosmedNotRegistered(1)
                    } else {
                        if (!facebookResult.rewardMessage.isNullOrEmpty()) {
                            facebookResult.rewardMessage?.let { messages -> rewardMessages.addAll(messages) }
                        }
                        saveUserSession(facebookResult.user)
                    }
                }
                is Resource.Failure -> {
                    val errorMsg = it.message
                    postState(ViewState.HideLoading)
                    if (errorMsg.startsWith("Unable to connect to server", true)) {
                        uiState.value = LoginState.ShowRetryDialog(errorMsg, 1)
                    } else {
                        postState(ViewState.ShowOkDialog(errorMsg))
                    }
                }
            }
        }

        owner.observe(repository.logoutResult) {
            when (it) {
                is Resource.Success -> {
                    postState(ViewState.HideLoading)
                    // A success shows the message_success_activate_email string as a toast; a
                    // failure shows the server message.
                    postState(ViewState.ShowToast(ContextProvider.get().getString(R.string.message_success_activate_email)))
                }
                is Resource.Failure -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast(it.message))
                }
            }
        }

        owner.observe(repository.otpData) {
            when (it) {
                is OtpUiState.Success -> {
                    val otpData = it.data
                    postState(ViewState.HideLoading)
                    // The OTP response's apiToken is stored as the refresh token only when it is
                    // not null.
                    otpData.apiToken?.let { token -> preferences.apply { this.setRefreshToken(token) } }
                    uiState.value = LoginState.OtpRequestSuccess(otpData)
                }
                is OtpUiState.Failure -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast(it.message))
                }
                is OtpUiState.Concurrent -> {
                    postState(ViewState.HideLoading)
                    uiState.value = LoginState.OtpRequestConcurrent(it.data)
                }
            }
        }

        // This result ends the chain started by saveUserSession. Both outcomes navigate to the
        // main screen, and only the sound setting differs.
        owner.observe(repository.oneSignalResult) {
            when (it) {
                is Resource.Success -> {
                    preferences.setSoundEnabled(true)
                    uiState.value = LoginState.ToMainActivity(rewardMessages)
                }
                is Resource.Failure -> {
                    preferences.setSoundEnabled(false)
                    uiState.value = LoginState.ToMainActivity(rewardMessages)
                }
            }
        }

        owner.observe(repository.macAddress) {
            when (it) {
                is Resource.Success -> {
                    val macAddress = it.data.macAddress
                    // fall back to the locally known address when the server returns none
                    if (macAddress.count() == 0) {
                        preferences.setDeviceId(resolveMacAddress())
                    } else {
                        preferences.setDeviceId(macAddress)
                    }
                    // Completed is set only after the device id is stored.
                    uiState.value = LoginState.Completed
                }
                is Resource.Failure -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowOkDialog(it.message))

                    // Reset follows the error dialog, so the last kept value is not a failure.
                    uiState.value = LoginState.Reset
                }
            }
        }
    }

    /**
     * Prefers the address stored in preferences; only when that is empty does it ask NetworkUtils,
     * which supplies a default.
     */
    private fun resolveMacAddress(): String {
        return preferences.getMacAddress().ifEmpty { NetworkUtils.getMacAddressOrDefault() }
    }

    /**
     * Email login. The request object is reused, so the last values sent stay readable on it.
     */
    fun loginRequest(username: String, password: String, deviceId: String) {
        loginRequest.username = username
        loginRequest.password = password
        loginRequest.deviceId = deviceId
        // Same fallback as resolveMacAddress, written inline.
        loginRequest.macAddress = preferences.getMacAddress().ifEmpty { NetworkUtils.getMacAddressOrDefault() }
        loginRequest.ipAddress = NetworkUtils.getWifiIpAddress(ContextProvider.get())
        postState(ViewState.Loading)
        // The result comes back through loginState, which attachOwner observes.
        repository.login(compositeDisposable, loginRequest)
    }

    /**
     * Loading and error states go to the shared loading view and dialogs; any other state goes
     * to uiState as it is.
     */
    fun setRegisterState(state: LoginState) {
        when (state) {
            is LoginState.OnLoading -> postState(ViewState.Loading)
            is LoginState.OnError -> {
                postState(ViewState.HideLoading)
                postState(ViewState.ShowOkDialog(ContextProvider.get().getString(state.messageId)))
            }
            else -> uiState.value = state
        }
    }

    /**
     * Google login with the account the sign-in screen returned; the result arrives through
     * googleLoginResult.
     */
    fun posLogin(request: SignInGoogleRequest) {
        postState(ViewState.Loading)
        email = request.email
        repository.signInGoogle(compositeDisposable, request)
    }

    /**
     * On Wi-Fi the network is checked first. A valid network looks up this device's MAC address,
     * whose result (Completed) starts the email login; any other network, or a failed check, logs in
     * at once.
     */
    fun validateWifi(request: WiFiValidateRequest) {
        postState(ViewState.Loading)
        // The subscription goes into compositeDisposable along with the disposables the repository
        // calls add. Both callbacks receive this view model.
        compositeDisposable.add(
            repository.validateWiFi(request).applySchedulers().subscribe(CallbackDispatcher(this), ListenerDispatcher(this))
        )
    }

    /**
     * Asks the server to send the account's verification email again; the outcome arrives through
     * logoutResult.
     */
    fun resendVerificationEmail(email: String) {
        repository.logout(compositeDisposable, email)
    }

    fun requestOtp(phone: String) {
        postState(ViewState.Loading)
        // Only the phone number and the "login" purpose are filled in; the second field is null.
        val otpRequest = OtpRequest(phone, null, "login")
        repository.requestOtp(compositeDisposable, otpRequest)
    }

    /**
     * Writes the user to the session, then starts push registration. The oneSignalResult observer
     * picks up that result and moves to the main screen.
     */
    private fun saveUserSession(user: User) {
        preferences.apply {
            this.avatarUrl = user.apiToken
            this.setUser(user)
            setUserInfo(user.toUserInfoBase64())
            this.clearUserData()
            setReferralCode("")   //referral code clear.
        }
        // Registers for push delivery with the player id, or an empty string when none is set, and
        // the fixed platform "android".
        val request = OneSignalRequest(playerId ?: "", "android")
        repository.registerOneSignal(compositeDisposable, request)
    }

    /**
     * States the login screen reacts to. Some are produced by the observers above;
     * setRegisterState can pass any other one straight to uiState.
     */
    sealed class LoginState {
        data class OnPhoneNotVerified(
            val phoneNotVerified: PhoneNotVerified,
            val message: String
        ) : LoginState()

        data class EmailNotVerified(val email: String) : LoginState()
        object Reset : LoginState()
        object Completed : LoginState()
        object Idle : LoginState()
        object HideLoading : LoginState()
        /**
         * Carries a string resource id; setRegisterState turns it into a loading post rather than
         * storing it.
         */
        data class OnLoading(val messageId: Int) : LoginState()
        /**
         * Its resource id is resolved to text and shown in an OK dialog by setRegisterState.
         */
        data class OnError(val messageId: Int) : LoginState()

        /**
         * Every instance equals every other and shares the class hash, so it behaves like a
         * stateless data class. Its toString reports fixed values for provider and
         * socialMediaAuthData.
         */
        class GotoSignUpActivityWithBundle : LoginState() {
            override fun equals(other: Any?): Boolean {
                return other is GotoSignUpActivityWithBundle
            }

            override fun hashCode(): Int {
                return GotoSignUpActivityWithBundle::class.hashCode()
            }

            override fun toString(): String {
                return "GotoSignUpActivityWithBundle(provider=0, socialMediaAuthData=null)"
            }
        }

        /**
         * provider is 0 for email, 1 for Facebook and 2 for Google, as set by the three login
         * observers.
         */
        data class ShowRetryDialog(val message: String, val provider: Int) : LoginState()

        data class OtpRequestSuccess(val otpData: OtpData) : LoginState()
        data class OtpRequestConcurrent(val message: String?) : LoginState()
        data class OnGetProfileDataFromGoogle(
            val birthday: String? = null,
            val gender: String? = null
        ) : LoginState()

        /**
         * Holds a reference to the view model's reward queue, not a copy, so later additions show
         * through it.
         */
        data class ToMainActivity(val message: LinkedBlockingQueue<Localization>?): LoginState()

        /**
         * provider is 1 when it comes from the Facebook observer and 2 from the Google one.
         */
        data class SosmedNotRegistered(val provider: Int): LoginState()
    }

}
