package repository

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.OtpRequest
import id.co.obtedex.model.request.logout.LogoutRequest
import id.co.obtedex.model.response.otp.OtpData
import id.co.obtedex.model.response.profile.AvatarDomainModel
import id.co.obtedex.model.response.token.AnonymousDomainModel
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MultipartBody
import rx.state.OtpUiState
import rx.state.Resource

/**
 * What the Profile tab needs from the user repository: avatar, logout and OTP results, and the
 * avatar upload and the OTP request for a phone change. Results arrive through the LiveData, not
 * return values.
 */
interface ProfileRepository {
    fun avatarResult(): LiveData<Resource<AvatarDomainModel>>

    fun logoutResult(): LiveData<Resource<AnonymousDomainModel>>

    fun otpResult(): LiveData<OtpUiState<OtpData>>

    fun uploadAvatar(compositeDisposable: CompositeDisposable, image: MultipartBody.Part)

    fun logout(compositeDisposable: CompositeDisposable, request: LogoutRequest)

    fun requestOtp(compositeDisposable: CompositeDisposable, request: OtpRequest)
}
