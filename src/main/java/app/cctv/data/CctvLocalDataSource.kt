package app.cctv.data

import api.ApiService
import io.reactivex.Observable
import rx.state.Resource

/**
 * Answers whether the signed-in user currently holds a premium subscription, as a single Boolean
 * per check. Anything but a successful premium answer counts as not premium.
 */
class CctvLocalDataSource(
    private val repository: ApiService
) {

    val api: ApiService get() = repository

    fun checkPremiumStatus(subsPrivilegeToken: String): Observable<Boolean> =
        repository.checkPremium(subsPrivilegeToken)
            .filter { it !is Resource.Loading }
            .map { (it as? Resource.Success)?.data?.isPremium ?: false }
            .onErrorReturnItem(false)

    fun loadLocal(subsPrivilegeToken: String): Observable<Boolean> =
        checkPremiumStatus(subsPrivilegeToken)
}
