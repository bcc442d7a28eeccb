/*
 * Starts profile, avatar, logout and OTP calls on ApiService and routes each result into a
 * LiveData that observers read through the matching getter. Each start method binds the call's
 * Observable to its LiveData, through ErrorFactory.bindResource or through bindState for the OTP
 * request. It then adds the returned Disposable to the caller's CompositeDisposable, so clearing
 * that container disposes every subscription started here. removeAccount is the exception: it
 * hands back the Observable unbound, and the caller subscribes to it and disposes it.
 */
package app.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.error.ErrorFactory
import app.util.ParserUtils.bindState
import id.co.obtedex.model.request.OtpRequest
import id.co.obtedex.model.request.profile.UpdateProfileRequest
import id.co.obtedex.model.request.logout.LogoutRequest
import id.co.obtedex.model.response.otp.OtpData
import id.co.obtedex.model.response.profile.AvatarDomainModel
import id.co.obtedex.model.response.profile.ProfileDomainModel
import id.co.obtedex.model.response.token.AnonymousDomainModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MultipartBody
import id.co.obtedex.model.BaseResponse
import rx.state.OtpUiState
import rx.state.Resource

class UserRepositoryImpl(private val repository: ApiService) : UserRepository {

    /**
     * There is one holder per call type. A repeated call posts into the same holder, so observers
     * see the latest result. Only the read-only LiveData type leaves the class.
     */
    private val profileResult = MutableLiveData<Resource<ProfileDomainModel>>()
    private val updateResult = MutableLiveData<Resource<ProfileDomainModel>>()
    private val avatarResult = MutableLiveData<Resource<AvatarDomainModel>>()
    private val logoutResult = MutableLiveData<Resource<AnonymousDomainModel>>()
    private val otpResult = MutableLiveData<OtpUiState<OtpData>>()

    override fun getProfileResult(): LiveData<Resource<ProfileDomainModel>> = profileResult

    override fun getUpdateResult(): LiveData<Resource<ProfileDomainModel>> = updateResult

    override fun fetchUser(compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(ErrorFactory.bindResource(repository.getProfile(), profileResult))
    }

    override fun updateUser(compositeDisposable: CompositeDisposable, request: UpdateProfileRequest) {
        compositeDisposable.add(ErrorFactory.bindResource(repository.updateProfile(request), updateResult))
    }

    override fun avatarResult(): LiveData<Resource<AvatarDomainModel>> = avatarResult

    override fun uploadAvatar(compositeDisposable: CompositeDisposable, image: MultipartBody.Part) {
        compositeDisposable.add(ErrorFactory.bindResource(repository.uploadAvatar(image), avatarResult))
    }

    override fun removeAccount(): Observable<Resource<BaseResponse>> = repository.deleteAccount()

    override fun logoutResult(): LiveData<Resource<AnonymousDomainModel>> = logoutResult

    override fun otpResult(): LiveData<OtpUiState<OtpData>> = otpResult

    override fun logout(compositeDisposable: CompositeDisposable, request: LogoutRequest) {
        compositeDisposable.add(ErrorFactory.bindResource(repository.logout(request), logoutResult))
    }

    override fun requestOtp(compositeDisposable: CompositeDisposable, request: OtpRequest) {
        compositeDisposable.add(bindState(repository.requestOtp(request), otpResult))
    }
}
