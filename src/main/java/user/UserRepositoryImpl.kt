/*
 * Handles password changes and forgotten-password requests by passing each one to a single
 * PasswordApiImpl built from the given ApiService. It also hands out the result LiveData of that
 * same object.
 */
package user

import androidx.lifecycle.LiveData
import api.ApiService
import app.password.PasswordApi
import app.password.PasswordApiImpl
import id.co.obtedex.model.request.password.ForgotPasswordRequest
import id.co.obtedex.model.response.password.ChangePasswordDomainModel
import id.co.obtedex.model.response.password.ForgotPasswordDomainModel
import io.reactivex.disposables.CompositeDisposable
import password.ForgotPasswordUseCase
import repository.ChangePasswordRepository
import id.co.obtedex.model.request.password.ChangePasswordRequest
import rx.state.Resource

class UserRepositoryImpl(repository: ApiService) : ChangePasswordRepository, ForgotPasswordUseCase {
    /**
     * One instance is made per repository, so the calls and the result getters below all refer to
     * the same PasswordApi.
     */
    private val passwordApi: PasswordApi = PasswordApiImpl(repository)

    override val changePasswordSource: LiveData<Resource<ChangePasswordDomainModel>>
        get() = passwordApi.getChangePasswordResult()

    override fun changePassword(compositeDisposable: CompositeDisposable, request: ChangePasswordRequest) {
        passwordApi.changePassword(compositeDisposable, request)
    }

    /**
     * Starts the forgotten-password request; its outcome arrives through observeResult, not
     * through a return value.
     */
    override fun execute(compositeDisposable: CompositeDisposable, request: ForgotPasswordRequest) {
        passwordApi.forgotPassword(compositeDisposable, request)
    }

    override fun observeResult(): LiveData<Resource<ForgotPasswordDomainModel>> = passwordApi.getForgotPasswordResult()
}
