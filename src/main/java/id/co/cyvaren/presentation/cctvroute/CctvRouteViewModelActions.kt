package id.co.cyvaren.presentation.cctvroute

import id.co.obtedex.model.request.cctv.RequestCctvRoute
import id.co.obtedex.model.response.cctv.CctvRouteData.Companion.includeStatus
import id.co.obtedex.model.response.cctv.CctvRouteListDomainModel
import rx.state.Resource

/**
 * Receives the premium flag and the route list that the screen requests together; each route
 * carries the flag, which decides whether its row may be edited. It runs on the worker thread of
 * the zipped request, so the state is posted.
 */
fun CctvRouteViewModel.onRoutesLoaded(isPremium: Boolean, routes: Resource<CctvRouteListDomainModel>) {
    when (routes) {
        is Resource.Success -> state.postValue(CctvRouteViewModel.State.ResultCctvRoute(routes.data.data.includeStatus(isPremium), isPremium))
        is Resource.Failure -> state.postValue(CctvRouteViewModel.State.OnFailedCctvRoute(routes.message, routes.code))
        is Resource.Error -> state.postValue(CctvRouteViewModel.State.OnFailedCctvRoute(routes.message, routes.code))
        else -> {}
    }
}

/**
 * A fresh premium flag after the screen comes back; Idle follows so the state does not rest on the
 * update.
 */
fun CctvRouteViewModel.onAccountRefreshed(isPremium: Boolean) {
    state.setValue(CctvRouteViewModel.State.OnUpdateStatus(isPremium))
    state.setValue(CctvRouteViewModel.State.Idle)
}

/**
 * Deletes the route; the answer arrives through the repository's base response, which attachOwner
 * turns into HideLoading (the list reloads).
 */
fun CctvRouteViewModel.deleteRoute(id: String?) {
    cctvRepository.fetchRouteStatus(compositeDisposable, RequestCctvRoute(id = id))
}
