/*
 * changePassword starts a password change and returns nothing; callers observe
 * changePasswordSource, a LiveData of Resource states, for its outcome.
 */
package repository

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.password.ChangePasswordRequest
import id.co.obtedex.model.response.password.ChangePasswordDomainModel
import io.reactivex.disposables.CompositeDisposable
import rx.state.Resource

interface ChangePasswordRepository {
    val changePasswordSource: LiveData<Resource<ChangePasswordDomainModel>>

    fun changePassword(compositeDisposable: CompositeDisposable, request: ChangePasswordRequest)
}
