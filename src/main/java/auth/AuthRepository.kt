/*
 * Declares the authentication data contract, which returns results in two styles. Referral-code
 * checks and email validation hand back an Observable the caller subscribes to. OTP, anonymous
 * token and registration calls take the caller's CompositeDisposable and deliver their outcome
 * through an exposed LiveData instead. All three register methods publish into the same
 * registerLiveData.
 */
package auth

import androidx.lifecycle.LiveData
import rx.state.Resource
import id.co.obtedex.model.request.AnonymousTokenRequest
import id.co.obtedex.model.request.OtpRequest
import id.co.obtedex.model.request.register.RegisterRequest
import id.co.obtedex.model.response.emailvalidate.EmailValidated
import id.co.obtedex.model.response.otp.OtpData
import id.co.obtedex.model.response.referralcode.CheckCodeDomainModel
import id.co.obtedex.model.response.register.RegisterDomainModel
import id.co.obtedex.model.response.token.AnonymousDomainModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import rx.state.OtpUiState
import rx.state.Resource as ViewState

interface AuthRepository {

    /**
     * No return value: the outcome is delivered only through otpLiveData.
     */
    fun requestOtp(compositeDisposable: CompositeDisposable, otpRequest: OtpRequest)

    fun checkReferralCode(code : String) : Observable<Resource<CheckCodeDomainModel>>

    val otpLiveData: LiveData<OtpUiState<OtpData?>>

    val anonymousTokenLiveData : LiveData<ViewState<AnonymousDomainModel>>

    fun requestAnonymousToken(
        compositeDisposable: CompositeDisposable,
        request : AnonymousTokenRequest
    )

    fun validateEmail(email : String): Observable<Resource<EmailValidated>>

    fun registerUser(compositeDisposable: CompositeDisposable, registerRequest: RegisterRequest)
    fun registerSocial(compositeDisposable: CompositeDisposable, registerRequest: RegisterRequest)

    fun registerPhone(compositeDisposable: CompositeDisposable, registerRequest: RegisterRequest)
    /**
     * Single shared target for registerUser, registerSocial and registerPhone.
     */
    val registerLiveData : LiveData<ViewState<RegisterDomainModel>>

}
