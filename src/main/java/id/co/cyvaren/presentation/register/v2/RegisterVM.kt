/*
 * Turns the results of AuthRepository calls into one stream of RegisterState values for the
 * registration screen, alongside loading, toast and dialog signals sent through postState. The
 * screen calls register or checkReferralCode to start work. The results of register, OTP and
 * anonymous-token calls only come back through the repository's LiveData fields. attachOwner
 * subscribes to those fields, so it must run with the screen's lifecycle owner before those
 * results can reach state. Tokens from OTP and anonymous-token responses are written into the
 * UserSession before the matching state is emitted.
 */
package id.co.cyvaren.presentation.register.v2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.UserSession
import auth.AuthRepository
import app.listeners.BaseViewModel
import extensions.observe
import id.co.obtedex.model.request.register.RegisterRequest
import id.co.obtedex.model.response.otp.OtpData
import javax.inject.Inject
import rx.state.OtpUiState
import rx.state.Resource
import app.error.ErrorFactory as RxSchedulers

class RegisterVM @Inject constructor (
    private val registerRepository: AuthRepository,
    private val tokenStore: UserSession

) : BaseViewModel() {

    /**
     * Exposes the same constructor-injected repository instance under a public name. session below
     * does the same for the UserSession.
     */
    val repository: AuthRepository
        get() = registerRepository

    val session: UserSession
        get() = tokenStore

    /**
     * Only this class writes state, and it does so with setValue. The screen observes the
     * read-only state field.
     */
    private val _state = MutableLiveData<RegisterState>()
    val state: LiveData<RegisterState> = _state


    /**
     * Adds one observer for each of three repository streams. Each observer maps that stream's
     * result into ViewState posts and RegisterState values.
     */
    override fun attachOwner(owner: LifecycleOwner) {
        owner.observe(registerRepository.registerLiveData) { update ->
            when (update) {
                is Resource.Success -> {
                    // On success, loading is hidden first. Then the screen is sent to login with
                    // the user's email, which is null when the response has no user.
                    val data = update.data
                    postState(ViewState.HideLoading)
                    if (data.messageEarningPoints != null) {
                        _state.value = RegisterState.GotoLoginActivity(
                            data.user?.email,
                            data.messageEarningPoints
                        )
                    } else {
                        _state.value = RegisterState.GotoLoginActivity(data.user?.email, null)
                    }
                }

                is Resource.Failure -> {
                    // Loading is hidden before the toast, so a failed registration never leaves
                    // the spinner showing.
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast(update.message))
                }
                else -> {
                    // Any other Resource value only hides loading. No navigation or message
                    // follows.
                    postState(ViewState.HideLoading)
                }
            }
        }
        owner.observe(registerRepository.otpLiveData) { update ->
            when (update) {
                is OtpUiState.Success -> {
                    val data = update.data
                    postState(ViewState.HideLoading)
                    // The refresh token is overwritten only when the response has a non-null
                    // apiToken. OtpRequestSuccess is emitted either way.
                    data.apiToken?.let {
                        tokenStore.refreshToken = it
                    }
                    _state.value = RegisterState.OtpRequestSuccess(data)
                }

                is OtpUiState.Failure -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast(update.message))
                }
                is OtpUiState.Conflict -> {
                    postState(ViewState.HideLoading)
                    // A conflict is not shown as a toast. It becomes its own state carrying the
                    // server message, so the screen can handle a concurrent OTP request
                    // separately.
                    _state.value = RegisterState.OtpRequestConcurrent(update.message)
                }

                else -> {}
            }
        }
        owner.observe(registerRepository.anonymousTokenLiveData) { update ->
            when (update) {
                is Resource.Success -> {
                    val data = update.data
                    postState(ViewState.HideLoading)
                    // The token is stored before AnonymousReady is emitted, so code reacting to
                    // that state already sees the new token in the session.
                    tokenStore.refreshToken = data.anonymousToken.apiToken
                    _state.value = RegisterState.AnonymousReady
                }

                is Resource.Failure -> {
                    postState(ViewState.HideLoading)
                    // Anonymous-token failures use an OK dialog rather than the toast used for the
                    // other two streams.
                    postState(ViewState.ShowOkDialog(update.message))
                }

                else -> {}

            }
        }
    }

    // Checks the referral code and publishes whether it is valid
    fun checkReferralCode(code: String, isManual: Boolean) {
        // The subscription is held in compositeDisposable. A result counts as valid only if it is
        // a Resource.Success, so any other Resource gives false, and isManual is passed through
        // unchanged. Stream errors are only printed, so no ReferralValidate is emitted in that
        // case.
        compositeDisposable.add(
            RxSchedulers.applySchedulers(registerRepository.checkReferralCode(code)).subscribe(
                { valid ->
                    _state.value = RegisterState.ReferralValidate(valid is Resource.Success, isManual)
                },
                { it.printStackTrace() },
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
        )

    }


    /**
     * Posts Loading, then starts a repository call chosen by step: 0 for social, 1 for user, 2 for
     * phone. Any other step starts no request. The outcome arrives through registerLiveData, which
     * is handled in attachOwner.
     */
    fun register(request: RegisterRequest, stepRegister: Int) {
        postState(ViewState.Loading)
        when (stepRegister) {
            0 -> {
                registerRepository.registerSocial(compositeDisposable, request)
            }

            1 -> {
                registerRepository.registerUser(compositeDisposable, request)
            }

            2 -> {
                registerRepository.registerPhone(compositeDisposable, request)
            }
        }
    }

    /**
     * These are the screen events this ViewModel can publish. Data-carrying cases hold the values
     * the screen needs to react, such as the OTP data or the referral result.
     */
    sealed class RegisterState {

        object Idle : RegisterState()
        data class EmailValidate(val isValid: Boolean) : RegisterState()
        data class OtpRequestSuccess(val otpData: OtpData) : RegisterState()
        data class OtpRequestConcurrent(val message: String) : RegisterState()
        data class ReferralValidate(val isValid: Boolean, val isManual: Boolean) : RegisterState()
        object AnonymousReady : RegisterState()
        data class GotoLoginActivity(val email: String?, val message: String?) : RegisterState()

    }
}
