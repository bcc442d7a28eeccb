/*
 * Declares the version contract: fetchVersion starts a request bound to the caller's
 * CompositeDisposable. Results are observed through the LiveData properties, not returned.
 */
package data.repository.version

import androidx.lifecycle.LiveData
import id.co.obtedex.model.response.version.AppVersionDomainModel
import id.co.obtedex.model.response.wifilocator.WifiLocatorDomainModel
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

interface VersionRepository {
    fun fetchVersion(compositeDisposable: CompositeDisposable, version: String?)
    val appVersion: LiveData<Resource<AppVersionDomainModel>>
    val wifiLocator: LiveData<Resource<WifiLocatorDomainModel>>
}
