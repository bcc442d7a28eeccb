/*
 * Starts a forgot-password request through execute, which returns nothing; the result is read from
 * the LiveData of Resource returned by observeResult.
 */
package password

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.password.ForgotPasswordRequest
import id.co.obtedex.model.response.password.ForgotPasswordDomainModel
import io.reactivex.disposables.CompositeDisposable
import rx.state.Resource

interface ForgotPasswordUseCase {
    fun execute(compositeDisposable: CompositeDisposable, request: ForgotPasswordRequest)
    fun observeResult(): LiveData<Resource<ForgotPasswordDomainModel>>
}
