/*
 * Turns repository results for avatar upload, logout and OTP requests into view states and
 * one-shot Events for the profile screen. Callers start work with requestLogout or requestOtp,
 * which post a loading state and hand the shared compositeDisposable to the repository. The
 * results are handled only by the observers that attachOwner registers, which update UserSession
 * and emit Events. Several events go through postEvent, which follows each one with Refresh so the
 * stored LiveData value does not replay the event to a later observer.
 */
package id.co.cyvaren.presentation.profile

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.cctv.data.CctvLocalDataSource
import id.co.obtedex.model.request.OtpRequest
import id.co.obtedex.model.request.logout.LogoutRequest
import id.co.obtedex.model.response.account.User
import id.co.obtedex.model.response.otp.OtpData
import id.co.obtedex.model.response.profile.AvatarDomainModel
import id.co.obtedex.model.response.token.AnonymousDomainModel
import app.util6.ArrayUtils
import repository.ProfileRepository
import api.UserSession
import rx.state.OtpUiState
import rx.state.Resource
import app.listeners.BaseViewModel

class ProfileViewModel(
    val userSession: UserSession,
    val repository: ProfileRepository,
    val localDataSource: CctvLocalDataSource
) : BaseViewModel(){

    /**
     * Single stream of screen events; LiveData keeps the last value and hands it to each new
     * observer, which is why postEvent overwrites it.
     */
    var events = MutableLiveData<Event>()

    sealed class Event{
        object Loading : Event()
        object Logout : Event()
        object Refresh : Event()
        data class ShowPremium(val isPremium : Boolean) : Event()
        data class UpdateProfile(val data : User?) : Event()
        data class ShowUpdatePhoto(val avatarUrl : String) : Event()
        data class RequestOtpSuccess(val otpData : OtpData) : Event()
        data class RequestOtpConcurrent(val message : String) : Event()
    }

    // Posts the event, then resets the stream with Refresh
    private fun postEvent(model : ProfileViewModel, event : Event){
        // Both setValue calls deliver synchronously to active observers, so they must run on the
        // main thread; an observer attached later receives only Refresh.
        model.events.setValue(event)
        model.events.setValue(Event.Refresh)
    }


    override fun attachOwner(owner: LifecycleOwner) {

        ArrayUtils.observe(owner, repository.avatarResult()){ state  ->
            when(state){
                is Resource.Success -> {

                    // The cast throws if the success payload is not an AvatarDomainModel,
                    // including when it is null.
                    val data = state.data as AvatarDomainModel
                    updateAvatar(data)
                }

                is Resource.Failure -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowOkDialog(state.message))
                }

                is Resource.Loading -> {
                    // Loading only re-emits Refresh here; no loading view state is posted.
                    postEvent(this, Event.Refresh)
                }
            }
        }

        ArrayUtils.observe(owner, repository.logoutResult()){ state ->
            when(state){
                is Resource.Success -> {
                    val data = state.data as AnonymousDomainModel
                    // A successful server logout ends the local session through logout().
                    this.logout()
                }

                is Resource.Failure -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowOkDialog(state.message))
                }

                is Resource.Loading -> {
                    postEvent(this, Event.Refresh)
                }
            }
        }



        ArrayUtils.observe(owner, repository.otpResult()){ state ->
            when(state){
                is OtpUiState.Success -> {
                    postState(ViewState.HideLoading)
                    val data = state.data as OtpData

                    if (data.apiToken != null) {
                        userSession.setAvatarUrl(data.apiToken!!)
                    }

                    postEvent(this@ProfileViewModel, Event.RequestOtpSuccess(data))
                }
                is OtpUiState.Error -> {
                    postState(ViewState.HideLoading)
                    // Error and Concurrent both emit Loading followed by Refresh before their own
                    // message.
                    postEvent(this, Event.Loading)
                    postState(ViewState.ShowToast(state.message))
                }

                is OtpUiState.Concurrent -> {
                    postState(ViewState.HideLoading)
                    postEvent(this@ProfileViewModel, Event.Loading)
                    // Sent directly rather than through postEvent, so RequestOtpConcurrent remains
                    // the stored value and is replayed to a new observer.
                    events.setValue( Event.RequestOtpConcurrent(state.message))
                }
            }
        }

    }

    fun currentUser() : User? {
        return userSession.getUser()
    }

    /**
     * Asks the server to end the session; its answer (logoutResult) clears the local one.
     */
    fun requestLogout() {
        postState(ViewState.Loading)
        repository.logout(compositeDisposable, LogoutRequest())
    }

    /**
     * Logout
     */
    fun logout() {
        // Clears the token, resets the stored version code to 0 and the referral code to empty.
        // postValue lets this run off the main thread, with Logout delivered later; no Refresh
        // follows, so Logout stays the stored value.
        userSession.clearAuthToken()
        userSession.setLastVersionCode(0)
        userSession.setReferralCode("")

        postState(ViewState.HideLoading)

        events.postValue( Event.Logout)
    }

    /**
     * Update Avatar
     */
    fun updateAvatar(
        model : AvatarDomainModel
    ) {
        postState(ViewState.HideLoading)
        val user = currentUser()

        // The user is written back only when one is stored; the premium flag and ShowUpdatePhoto
        // are emitted either way.
        if(userSession.getUser() != null){
            user!!.avatarUrl = model.avatarUrl
            userSession.setUser(user)
        }

        userSession.setPremium(true)
        events.postValue( Event.ShowUpdatePhoto(model.avatarUrl))
    }

    /**
     * request OTP
     */
    fun requestOtp(
        phone : String,
        countryCode : String
    ) {
        postState(ViewState.Loading)
        // countryCode is passed as the request's context argument; the answer arrives through the
        // otpResult observer set up in attachOwner.
        val request = OtpRequest(phone, context = countryCode)
        repository.requestOtp(
            compositeDisposable,
            request
        )
    }

}
