package repository

import androidx.lifecycle.LiveData
import id.co.obtedex.model.response.password.ChangePasswordDomainModel
import rx.state.Resource

interface ChangePasswordRepository {
    val changePasswordSource: LiveData<Resource<ChangePasswordDomainModel>>
}
