package profile

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.profile.UpdateProfileRequest
import id.co.obtedex.model.response.profile.ProfileDomainModel
import io.reactivex.disposables.CompositeDisposable
import rx.state.Resource

/**
 * Profile fetch and update as the edit-profile screen uses them. Each fetch posts to
 * getProfileResult(); updates post to getUpdateResult().
 */
interface ProfileUseCase {
    fun getProfileResult(): LiveData<Resource<ProfileDomainModel>>

    fun getUpdateResult(): LiveData<Resource<ProfileDomainModel>>

    fun fetchUser(compositeDisposable: CompositeDisposable)

    fun updateUser(compositeDisposable: CompositeDisposable, request: UpdateProfileRequest)
}
