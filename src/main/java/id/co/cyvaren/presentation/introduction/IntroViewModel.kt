/*
 * Connects the social login flow to the intro screen. attachOwner subscribes to four LiveData
 * sources: the Facebook login results, and the repository's login, register and email-verification
 * results. Facebook results either start repository calls or become UI events. A repository
 * success either saves the session and heads to the main screen, or, for an unregistered user,
 * writes a NeedSignUp result back into the Facebook result LiveData, where the first observer
 * turns it into a sign-up event. Loading, toast and dialog states go through postState, while
 * navigation and retry events go through eventLiveData.
 */
package id.co.cyvaren.presentation.introduction

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import app.listeners.BaseViewModel.ViewState
import extensions.observe
import id.co.obtedex.model.SocialMediaAuthData
import id.co.obtedex.model.response.account.User
import id.co.obtedex.model.response.login.Localization
import java.util.concurrent.LinkedBlockingQueue
import login.FacebookLoginViewModel
import repository.SocialLoginRepository
import rx.state.Resource

class IntroViewModel(
    val sessionManager: UserSession,
    val loginRepository: FacebookLoginViewModel,
    val socialLoginRepository: SocialLoginRepository,
) : BaseViewModel() {
    /**
     * One-shot navigation and dialog events for the screen, posted on eventLiveData rather than
     * through postState.
     */
    sealed class UiState {
        data class GotoSignUpActivityWithBundle(
            val provider: Int,
            val socialMediaAuthData: SocialMediaAuthData,
        ) : UiState()

        data class ShowRetryDialog(val message: String?, val provider: Int) : UiState()
        data class ToMainActivity(val message: LinkedBlockingQueue<Localization>?) : UiState()
        data class EmailNotVerified(val email: String?) : UiState()
    }

    /**
     * Written through value, which LiveData only allows on the main thread.
     */
    var eventLiveData: MutableLiveData<UiState> = MutableLiveData()
    /**
     * Must be called with the screen's owner before any result arrives, since every observer in
     * this class is registered here.
     */
    override fun attachOwner(owner: LifecycleOwner) {
        observe(owner, loginRepository.resultLiveData) { result: FacebookLoginViewModel.Result? ->
            when (result) {
                is FacebookLoginViewModel.Result.Started -> {
                    postState(ViewState.Loading)
                    // Unlike Submit, this passes null instead of a request; both calls hand over
                    // the inherited compositeDisposable.
                    socialLoginRepository.checkFacebookSession(compositeDisposable, null)
                }
                is FacebookLoginViewModel.Result.Submit -> {
                    postState(ViewState.Loading)
                    socialLoginRepository.signInWithFacebook(compositeDisposable, result.request)
                }
                is FacebookLoginViewModel.Result.NeedSignUp -> {
                    postState(ViewState.HideLoading)
                    // Reached directly or from the unregistered branches below, which write
                    // NeedSignUp into this same LiveData.
                    eventLiveData.value = UiState.GotoSignUpActivityWithBundle(
                        result.provider,
                        result.socialMediaAuthData
                    )
                }
                is FacebookLoginViewModel.Result.RetryRequired -> {
                    postState(ViewState.HideLoading)
                    eventLiveData.value = UiState.ShowRetryDialog(
                        result.message,
                        result.provider
                    )
                }
                is FacebookLoginViewModel.Result.ShowMessage -> {
                    postState(ViewState.ShowToast(result.message))
                }
                is FacebookLoginViewModel.Result.ShowError -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowOkDialog(result.message))
                }
                else -> {}
            }
        }

        observe(owner, socialLoginRepository.loginResult()) { resource ->
            when (resource) {
                is Resource.Success -> {
                    val loginDomainModel = resource.data!!
                    postState(ViewState.HideLoading)
                    // Registered users go to main. For example, a rewardMessage with three entries
                    // becomes a three-item queue, while a null or empty one passes null.
                    if (loginDomainModel.user.registered) {
                        if (!loginDomainModel.rewardMessage.isNullOrEmpty()) {
                            val linkedBlockingQueue = LinkedBlockingQueue<Localization>()
                            loginDomainModel.rewardMessage?.let { linkedBlockingQueue.addAll(it) }
                            saveSessionAndGoToMain(loginDomainModel.user, linkedBlockingQueue)
                        } else {
                            saveSessionAndGoToMain(loginDomainModel.user, null)
                        }
                    } else {
                        // Unregistered: clears the social-login flag on the shared auth data and
                        // feeds NeedSignUp with provider 2 back into the Facebook result LiveData,
                        // reusing the sign-up navigation above.
                        loginRepository.socialMediaAuthData.isSocialMediaLogin = false
                        loginRepository.resultLiveData.value =
                            FacebookLoginViewModel.Result.NeedSignUp(2, loginRepository.socialMediaAuthData)
                    }
                }
                is Resource.Failure -> {
                    // Failure hides loading and then shows the repository's message as a toast.
                    val failureMessage = resource.message
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast(failureMessage))
                }
                else -> {}
            }
        }

        // Same handling as the login observer, except that an unregistered user yields NeedSignUp
        // with provider 1.
        observe(owner, socialLoginRepository.registerResult()) { resource ->
            when (resource) {
                is Resource.Success -> {
                    val loginDomainModel = resource.data!!
                    postState(ViewState.HideLoading)
                    if (loginDomainModel.user.registered) {
                        if (!loginDomainModel.rewardMessage.isNullOrEmpty()) {
                            val linkedBlockingQueue = LinkedBlockingQueue<Localization>()
                            loginDomainModel.rewardMessage?.let { linkedBlockingQueue.addAll(it) }
                            saveSessionAndGoToMain(loginDomainModel.user, linkedBlockingQueue)
                        } else {
                            saveSessionAndGoToMain(loginDomainModel.user, null)
                        }
                    } else {
                        loginRepository.socialMediaAuthData.isSocialMediaLogin = false
                        loginRepository.resultLiveData.value =
                            FacebookLoginViewModel.Result.NeedSignUp(1, loginRepository.socialMediaAuthData)
                    }
                }
                is Resource.Failure -> {
                    val failureMessage = resource.message
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast(failureMessage))
                }
                else -> {}
            }
        }

        // Both branches hide loading before the toast, so any Loading state is cleared whatever
        // the outcome.
        observe(owner, socialLoginRepository.verifyEmailResult()) { resource ->
            when (resource) {
                is Resource.Success -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast("Check Email For Verification"))
                }
                is Resource.Failure -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast(resource.message))
                }
                else -> {}
            }
        }
    }

    /**
     * The onboarding's start button: marks the onboarding as seen and moves on to the main screen.
     */
    fun getOnboarding() {
        sessionManager.setOnboardingShown(true)
        // A null queue means the main screen receives no reward messages.
        eventLiveData.value = UiState.ToMainActivity(null)
    }

    /**
     * Only starts the request; no loading state is posted here.
     */
    fun resendVerificationEmail(email: String) {
        socialLoginRepository.requestEmailVerification(compositeDisposable, email)
    }

    /**
     * Stores the user in the session manager and then emits ToMainActivity; the queue is null when
     * there are no reward messages to show.
     */
    fun saveSessionAndGoToMain(
        user: User,
        linkedBlockingQueue: LinkedBlockingQueue<Localization>?,
    ) {
        sessionManager.avatarUrl = user.apiToken
        sessionManager.user = user
        sessionManager.clearUserData()
        eventLiveData.setValue(UiState.ToMainActivity(linkedBlockingQueue))
    }
}
