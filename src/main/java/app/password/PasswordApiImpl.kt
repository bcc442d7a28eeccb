/*
 * Implements PasswordApi by forwarding each request to ApiService. The returned stream and the
 * matching MutableLiveData are handed to ErrorFactory.bindToLiveData, and the disposable that call
 * gives back is added to the caller's CompositeDisposable, so disposing that container disposes
 * the call. The getters expose the same MutableLiveData objects as read-only LiveData.
 */
package app.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.error.ErrorFactory
import rx.state.Resource
import id.co.obtedex.model.request.password.ChangePasswordRequest
import id.co.obtedex.model.request.password.ForgotPasswordRequest
import id.co.obtedex.model.response.password.ChangePasswordDomainModel
import id.co.obtedex.model.response.password.ForgotPasswordDomainModel
import io.reactivex.disposables.CompositeDisposable

class PasswordApiImpl(
    val repository: ApiService
) : PasswordApi {

    /**
     * There is one holder per operation, created once per instance. Repeated calls of the same
     * operation therefore feed the same LiveData, and its observers see each new result.
     */
    val forgotPasswordResult = MutableLiveData<Resource<ForgotPasswordDomainModel>>()
    val changePasswordResult = MutableLiveData<Resource<ChangePasswordDomainModel>>()

    override fun forgotPassword(compositeDisposable: CompositeDisposable, request: ForgotPasswordRequest) {
        compositeDisposable.add(ErrorFactory.bindToLiveData(repository.forgotPassword(request), forgotPasswordResult))
    }

    override fun getChangePasswordResult(): LiveData<Resource<ChangePasswordDomainModel>> = changePasswordResult

    override fun changePassword(compositeDisposable: CompositeDisposable, request: ChangePasswordRequest) {
        compositeDisposable.add(ErrorFactory.bindToLiveData(repository.changePassword(request), changePasswordResult))
    }

    override fun getForgotPasswordResult(): LiveData<Resource<ForgotPasswordDomainModel>> = forgotPasswordResult
}
