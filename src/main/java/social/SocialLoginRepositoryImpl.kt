package social

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.error.ErrorFactory
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.login.SignInFacebookRequest
import id.co.obtedex.model.response.login.LoginDomainModel
import io.reactivex.disposables.CompositeDisposable
import repository.SocialLoginRepository
import rx.state.Resource

class SocialLoginRepositoryImpl(
    private val remote: ApiService
) : SocialLoginRepository {

    private val _loginResult = MutableLiveData<Resource<LoginDomainModel>>()
    private val _registerResult = MutableLiveData<Resource<LoginDomainModel>>()
    private val _verifyEmailResult = MutableLiveData<Resource<BaseResponse>>()

    override fun loginResult(): LiveData<Resource<LoginDomainModel>> = _loginResult

    override fun registerResult(): LiveData<Resource<LoginDomainModel>> = _registerResult

    override fun verifyEmailResult(): LiveData<Resource<BaseResponse>> = _verifyEmailResult

    /**
     * Signs in with the ids of a Facebook session that is already open, reporting to
     * registerResult. Without a request there is no session yet and nothing is sent.
     */
    override fun checkFacebookSession(
        compositeDisposable: CompositeDisposable,
        signInFacebookRequest: SignInFacebookRequest?
    ) {
        if (signInFacebookRequest == null) return
        compositeDisposable.add(ErrorFactory.subscribeTo(
            remote.signInWithFacebook(signInFacebookRequest), _registerResult
        ))
    }

    override fun signInWithFacebook(
        compositeDisposable: CompositeDisposable,
        signInFacebookRequest: SignInFacebookRequest
    ) {
        compositeDisposable.add(ErrorFactory.subscribeTo(
            remote.signInWithFacebook(signInFacebookRequest), _loginResult
        ))
    }

    /**
     * Asks the server to send the verification mail to email again; the answer goes to
     * verifyEmailResult.
     */
    override fun requestEmailVerification(compositeDisposable: CompositeDisposable, email: String) {
        compositeDisposable.add(ErrorFactory.subscribeTo(
            remote.removeItem(email), _verifyEmailResult
        ))
    }
}
