/*
 * Implements the version repository over ApiService. fetchVersion sends the version, or an empty
 * string when it is null, to getAppVersion. It then lets ErrorFactory.withoutSuccessMessage post
 * the outcome into appVersionLiveData and adds the returned disposable to the caller's
 * CompositeDisposable. The getters return the private holders typed as read-only LiveData.
 */
package data.repository.version

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import id.co.obtedex.model.response.version.AppVersionDomainModel
import id.co.obtedex.model.response.wifilocator.WifiLocatorDomainModel
import rx.state.Resource
import app.error.ErrorFactory
import io.reactivex.disposables.CompositeDisposable

class VersionRepositoryImpl(private val api: ApiService) : VersionRepository {
    private val appVersionLiveData = MutableLiveData<Resource<AppVersionDomainModel>>()
    private val wifiLocatorLiveData = MutableLiveData<Resource<WifiLocatorDomainModel>>()

    override fun fetchVersion(compositeDisposable: CompositeDisposable, version: String?) {
        compositeDisposable.add(ErrorFactory.withoutSuccessMessage(
            api.getAppVersion(version.orEmpty()), appVersionLiveData)
        )
    }

    override val appVersion: LiveData<Resource<AppVersionDomainModel>>
        get() = appVersionLiveData
    override val wifiLocator: LiveData<Resource<WifiLocatorDomainModel>>
        get() = wifiLocatorLiveData
}
