/*
 * Login contract whose methods return nothing and publish Resource states to the exposed LiveData
 * instead; each call takes the caller's CompositeDisposable, which owns the request's
 * subscription.
 */
package auth.login

import androidx.lifecycle.LiveData
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.login.SignInFacebookRequest
import id.co.obtedex.model.request.login.SignInGoogleRequest
import id.co.obtedex.model.response.login.LoginDomainModel
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

interface LoginRepository {

    val loginResult: LiveData<Resource<LoginDomainModel>>
    val tokenLoginResult: LiveData<Resource<LoginDomainModel>>
    val baseResult: LiveData<Resource<BaseResponse>>

    /**
     * Clearing or disposing the passed composite cancels a request that is still in flight.
     */
    fun signInFacebook(
        compositeDisposable: CompositeDisposable,
        signInFacebookRequest: SignInFacebookRequest
    )

    fun signInWithToken(
        compositeDisposable: CompositeDisposable,
        token: String
    )

    fun signInGoogle(
        compositeDisposable: CompositeDisposable,
        signInGoogleRequest: SignInGoogleRequest
    )
}
