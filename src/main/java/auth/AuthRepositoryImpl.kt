/*
 * Implements AuthRepository over ApiService. Observable-returning calls pass the service stream
 * straight through without subscribing, so no work starts until the caller subscribes. The other
 * calls bind the service stream to a MutableLiveData through bindState or
 * ErrorFactory.bindLiveData. The returned Disposable is added to the caller's CompositeDisposable,
 * so clearing that composite ends the subscription. Each instance creates each LiveData once, and
 * every observer of the same instance sees the same values.
 */
package auth

import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.error.ErrorFactory
import app.util.ParserUtils.bindState
import rx.state.Resource
import id.co.obtedex.model.request.AnonymousTokenRequest
import id.co.obtedex.model.request.OtpRequest
import id.co.obtedex.model.request.register.RegisterRequest
import id.co.obtedex.model.response.otp.OtpData
import id.co.obtedex.model.response.referralcode.CheckCodeDomainModel
import id.co.obtedex.model.response.register.RegisterDomainModel
import id.co.obtedex.model.response.token.AnonymousDomainModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import rx.state.OtpUiState
import rx.state.Resource as ViewState

class AuthRepositoryImpl constructor(
    private val repository : ApiService
) : AuthRepository{

    /**
     * Exposed as MutableLiveData so the bind helpers can post into it, while the interface type
     * offers callers a read-only view.
     */
    override val registerLiveData: MutableLiveData<ViewState<RegisterDomainModel>> = MutableLiveData<ViewState<RegisterDomainModel>>()


    override fun requestOtp(compositeDisposable: CompositeDisposable, otpRequest: OtpRequest) {
        // Unlike the other LiveData-backed calls, OTP goes through bindState and targets an
        // OtpUiState holder rather than a Resource one.
        compositeDisposable += bindState(repository.requestOtp(otpRequest),
            otpLiveData)
    }

    /**
     * Returns the service Observable unchanged; subscription and disposal are the caller's job.
     */
    override fun checkReferralCode(code: String): Observable<Resource<CheckCodeDomainModel>> =
        repository.checkReferralCode(code)


    override fun requestAnonymousToken(
        compositeDisposable: CompositeDisposable,
        request: AnonymousTokenRequest
    ) {
        compositeDisposable += ErrorFactory.bindLiveData(
            task = repository.getAnonymousToken(request),
            mutable = anonymousTokenLiveData
        )
    }


    override fun validateEmail(email: String)
            = repository.checkEmail(email = email)



    override fun registerUser(compositeDisposable: CompositeDisposable, registerRequest: RegisterRequest ) {
         compositeDisposable += ErrorFactory.bindLiveData(repository.registerAccount(registerRequest), mutable = registerLiveData)
    }

    override fun registerSocial(compositeDisposable: CompositeDisposable, registerRequest: RegisterRequest) {
        compositeDisposable += ErrorFactory.bindLiveData(repository.registerUser(registerRequest), mutable = registerLiveData)

    }

    override fun registerPhone(compositeDisposable: CompositeDisposable, registerRequest: RegisterRequest) {
        compositeDisposable += ErrorFactory.bindLiveData(repository
            .registerSocial(registerRequest), mutable = registerLiveData)
    }

    /**
     * Declared below the methods that use it. Property initializers run during construction,
     * before any method can be called, so this is never null when requestOtp runs.
     */
    override val otpLiveData: MutableLiveData<OtpUiState<OtpData?>> = MutableLiveData()

    override val anonymousTokenLiveData: MutableLiveData<ViewState<AnonymousDomainModel>> = MutableLiveData()

}
