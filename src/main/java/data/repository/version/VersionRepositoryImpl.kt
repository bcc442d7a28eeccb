package data.repository.version

import androidx.lifecycle.LiveData
import androidx.lifecycle.w_2
import api.ApiService
import id.co.obtedex.model.response.version.AppVersionDomainModel
import id.co.obtedex.model.response.wifilocator.WifiLocatorDomainModel
import rx.state.Resource
import rx.util.ErrorFactory
import s20.a_2

class VersionRepositoryImpl(private val api: ApiService) : VersionRepository {
    private val appVersionLiveData = w_2<Resource<AppVersionDomainModel>>()
    private val wifiLocatorLiveData = w_2<Resource<WifiLocatorDomainModel>>()

    /**
     * The subscription is handed to compositeDisposable through c(). The outcome is delivered to
     * appVersionLiveData, which observers read through appVersion.
     */
    override fun fetchVersion(compositeDisposable: a_2, version: String?) {
        compositeDisposable.c(ErrorFactory.withoutSuccessMessage(
            api.getAppVersion(version), appVersionLiveData)
        )
    }

    override val appVersion: LiveData<Resource<AppVersionDomainModel>>
        get() = appVersionLiveData
    override val wifiLocator: LiveData<Resource<WifiLocatorDomainModel>>
        get() = wifiLocatorLiveData
}
