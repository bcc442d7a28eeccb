/*
 * Contract for the forgot-password and change-password calls. Each request method takes a
 * CompositeDisposable that holds its subscription and returns nothing. Results are read from a
 * LiveData of Resource obtained through the matching getter, so callers observe the getter before
 * or after calling the request method.
 */
package app.password

import androidx.lifecycle.LiveData
import rx.state.Resource
import id.co.obtedex.model.request.password.ChangePasswordRequest
import id.co.obtedex.model.request.password.ForgotPasswordRequest
import id.co.obtedex.model.response.password.ChangePasswordDomainModel
import id.co.obtedex.model.response.password.ForgotPasswordDomainModel
import io.reactivex.disposables.CompositeDisposable

interface PasswordApi {
    fun forgotPassword(compositeDisposable: CompositeDisposable, request: ForgotPasswordRequest)
    fun getChangePasswordResult(): LiveData<Resource<ChangePasswordDomainModel>>
    fun changePassword(compositeDisposable: CompositeDisposable, request: ChangePasswordRequest)
    fun getForgotPasswordResult(): LiveData<Resource<ForgotPasswordDomainModel>>
}
