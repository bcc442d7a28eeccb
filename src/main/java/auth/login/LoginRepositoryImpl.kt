/*
 * Implements login by passing each remote call and a target MutableLiveData to
 * ErrorFactory.subscribeTo, then adding the returned subscription to the caller's
 * CompositeDisposable. Results flow only through the private mutable fields, which are exposed as
 * read-only LiveData.
 */
package auth.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.login.SignInFacebookRequest
import id.co.obtedex.model.request.login.SignInGoogleRequest
import id.co.obtedex.model.response.login.LoginDomainModel
import app.error.ErrorFactory
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

class LoginRepositoryImpl(
    private val remote: ApiService
): LoginRepository {

    /**
     * Shared by the Facebook and Google sign-ins, so a later call to either provider overwrites
     * the value that observers see.
     */
    private val _loginResult = MutableLiveData<Resource<LoginDomainModel>>()
    private val _tokenLoginResult = MutableLiveData<Resource<LoginDomainModel>>()
    private val _baseResult = MutableLiveData<Resource<BaseResponse>>()

    override val loginResult: LiveData<Resource<LoginDomainModel>>
        get() = _loginResult

    override val baseResult: LiveData<Resource<BaseResponse>>
        get() = _baseResult

    override fun signInFacebook(
        compositeDisposable: CompositeDisposable,
        signInFacebookRequest: SignInFacebookRequest
    ) {
        compositeDisposable.add(ErrorFactory.subscribeTo(
            remote.signInWithFacebook(signInFacebookRequest), _loginResult
        ))

    }

    override val tokenLoginResult: LiveData<Resource<LoginDomainModel>>
        get() = _tokenLoginResult

    override fun signInWithToken(compositeDisposable: CompositeDisposable, token: String) {
        // Sends the token through remote.removeItem, and its outcome is published on baseResult.
        compositeDisposable.add(ErrorFactory.subscribeTo(
            remote.removeItem(token), _baseResult
        ))
    }

    override fun signInGoogle(
        compositeDisposable: CompositeDisposable,
        signInGoogleRequest: SignInGoogleRequest
    ) {
        compositeDisposable.add(ErrorFactory.subscribeTo(
            remote.signInWithGoogle(signInGoogleRequest), _loginResult
        ))
    }
}
