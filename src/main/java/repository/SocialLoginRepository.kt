/*
 * Facebook sign-in and email verification as three calls that return nothing and three getters
 * whose LiveData carries the outcomes as Resource states.
 */
package repository

import androidx.lifecycle.LiveData
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.login.SignInFacebookRequest
import id.co.obtedex.model.response.login.LoginDomainModel
import io.reactivex.disposables.CompositeDisposable
import rx.state.Resource

/**
 * Results come back through the LiveData getters. Each call hands its subscription to the given
 * compositeDisposable.
 */
interface SocialLoginRepository {

    fun loginResult(): LiveData<Resource<LoginDomainModel>>

    fun registerResult(): LiveData<Resource<LoginDomainModel>>

    fun verifyEmailResult(): LiveData<Resource<BaseResponse>>

    /**
     * The request is nullable here, unlike in signInWithFacebook, so a session check can be asked
     * for without one.
     */
    fun checkFacebookSession(
        compositeDisposable: CompositeDisposable,
        signInFacebookRequest: SignInFacebookRequest?
    )

    fun signInWithFacebook(
        compositeDisposable: CompositeDisposable,
        signInFacebookRequest: SignInFacebookRequest
    )

    fun requestEmailVerification(compositeDisposable: CompositeDisposable, email: String)
}
