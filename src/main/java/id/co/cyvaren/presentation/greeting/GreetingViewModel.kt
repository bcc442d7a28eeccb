/*
 * Turns the repository's login results into screen events and session writes. attachOwner
 * subscribes to three repository streams, loginResult, tokenLoginResult and baseResult, through
 * the given lifecycle owner. Every Success or Failure first hides the loading indicator, then
 * either shows a toast or sets uiState. A registered user goes through completeLogin, which writes
 * the session and then emits ToMainActivity. An unregistered user gets SosmedNotRegistered, and
 * its provider code tells which of the two login streams produced it.
 */
package id.co.cyvaren.presentation.greeting

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import app.util6.ArrayUtils
import auth.login.LoginRepository
import id.co.obtedex.model.response.account.User
import id.co.obtedex.model.response.login.Localization
import java.util.concurrent.LinkedBlockingQueue
import rx.state.Resource

class GreetingViewModel(
    private val sessionStore: UserSession,
    val loginRepository: LoginRepository
) : BaseViewModel() {

    /**
     * These events go out through uiState, which keeps only its latest value, so an event set
     * while no observer is active replaces any earlier one that was not seen.
     */
    sealed class GreetingEvent {

        data class EmailNotVerified(val email: String) : GreetingEvent()

        data class ToMainActivity(val message: LinkedBlockingQueue<Localization>?) : GreetingEvent()

        data class SosmedNotRegistered(val provider: Int) : GreetingEvent()

        data class ShowRetryDialog(val message: String?, val provider: Int) : GreetingEvent()

        data class OnGetProfileDataFromGoogle(val birthday: String?, val gender: String?) : GreetingEvent()

    }

    val uiState: MutableLiveData<GreetingEvent> = MutableLiveData()

    override fun attachOwner(lifecycleOwner: LifecycleOwner) {

        // Only Success and Failure are acted on; any other Resource state falls into the empty
        // branch and changes nothing.
        ArrayUtils.observe(lifecycleOwner, loginRepository.loginResult) { it1 ->
            when (it1) {
                is Resource.Success -> {

                    val data = (it1.data)

                    postState(ViewState.HideLoading)

                    // An account the server reports as unregistered is not saved to the session; 2
                    // marks the loginResult path, while the tokenLoginResult path below sends 1.
                    if(!data.user.registered) {
                        uiState.value = GreetingEvent.SosmedNotRegistered(2)
                    } else {
                        // Reward messages are copied into a new queue only when the list is
                        // non-empty, so two messages give a queue of two in list order, while a
                        // null or empty list gives ToMainActivity(null).
                        if (data.rewardMessage != null && data.rewardMessage!!.isNotEmpty()) {
                            val restrict = LinkedBlockingQueue<Localization>()
                            data.rewardMessage?.let { message -> restrict.addAll(message) }
                            completeLogin(data.user, restrict)
                        } else {
                            completeLogin(data.user, null)
                        }
                    }

                }

                is Resource.Failure -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast(it1.message))
                }
                else -> {
                }
            }
        }

        // Handled the same way as loginResult; only the provider code for an unregistered user
        // differs.
        ArrayUtils.observe(lifecycleOwner, loginRepository.tokenLoginResult) { it1 ->
            when (it1) {
                is Resource.Success -> {

                    val data = (it1.data)

                    postState(ViewState.HideLoading)

                    if(!data.user.registered) {
                        uiState.value = GreetingEvent.SosmedNotRegistered(1)
                    } else {
                        if (data.rewardMessage != null && data.rewardMessage!!.isNotEmpty()) {
                            val restrict = LinkedBlockingQueue<Localization>()
                            data.rewardMessage?.let { message -> restrict.addAll(message) }
                            completeLogin(data.user, restrict)
                        } else {
                            completeLogin(data.user, null)
                        }
                    }

                }

                is Resource.Failure -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast(it1.message))
                }
                else -> {
                }
            }
        }

        // A successful baseResult shows a fixed toast and never sets uiState, so no navigation
        // follows.
        ArrayUtils.observe(lifecycleOwner, loginRepository.baseResult) { it1 ->
            when (it1) {
                is Resource.Success -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast("Check Email For Verification"))
                }

                is Resource.Failure -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast(it1.message))
                }
                else -> {
                }
            }
        }

    }

    /**
     * Asks the server to send the account's verification email again; the outcome arrives through
     * baseResult.
     */
    fun resendVerificationEmail(email: String) {
        loginRepository.signInWithToken(compositeDisposable, email)
    }

    /**
     * Continuing without an account ends the first-launch flow, so later starts skip onboarding.
     */
    fun skipLogin() {
        sessionStore.setFirstLaunch(false)
    }

    /**
     * All session writes finish before uiState is set, so an observer reacting to ToMainActivity
     * runs after them; setting value directly requires the main thread.
     */
    fun completeLogin(
        user: User,
        message: LinkedBlockingQueue<Localization>?
    ) {

        sessionStore.avatarUrl = user.apiToken
        sessionStore.user = user
        sessionStore.clearUserData()

        uiState.value = GreetingEvent.ToMainActivity(message)
    }
}
