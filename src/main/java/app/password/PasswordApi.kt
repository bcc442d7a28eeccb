package app.password

import androidx.lifecycle.LiveData
import rx.state.Resource
import id.co.obtedex.model.request.password.ChangePasswordRequest
import id.co.obtedex.model.request.password.ForgotPasswordRequest
import id.co.obtedex.model.response.password.ChangePasswordDomainModel
import id.co.obtedex.model.response.password.ForgotPasswordDomainModel
import s20.a_2

/**
 * Request methods return nothing; callers observe each outcome through the matching get…Result
 * LiveData.
 */
interface PasswordApi {
    fun forgotPassword(compositeDisposable: a_2, request: ForgotPasswordRequest)
    fun getChangePasswordResult(): LiveData<Resource<ChangePasswordDomainModel>>
    fun changePassword(compositeDisposable: a_2, request: ChangePasswordRequest)
    fun getForgotPasswordResult(): LiveData<Resource<ForgotPasswordDomainModel>>
}
