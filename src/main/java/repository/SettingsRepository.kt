package repository

import id.co.obtedex.model.BaseResponse
import io.reactivex.Observable
import rx.state.Resource

/**
 * The user repository as the settings screens receive it.
 */
interface SettingsRepository {
    fun removeAccount(): Observable<Resource<BaseResponse>>
}
