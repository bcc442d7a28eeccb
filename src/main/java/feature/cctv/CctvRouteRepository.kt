/*
 * Defines a contract for CCTV and route data. Each fetch call starts a request whose subscription
 * goes into the caller's CompositeDisposable, and returns nothing. The outcome is read later
 * through one of the LiveData getters. The one exception is the route list, which comes back
 * directly as an Observable.
 */
package feature.cctv

import androidx.lifecycle.LiveData
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.cctv.RequestCctvRoute
import id.co.obtedex.model.request.maps.DirectionMapRequest
import id.co.obtedex.model.response.cctv.CctvDomainModel
import id.co.obtedex.model.response.cctv.CctvRouteData
import id.co.obtedex.model.response.cctv.CctvRouteListDomainModel
import id.co.obtedex.model.response.route.RouteResponse
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import rx.state.Resource as ApiResult
import rx.state.Resource

interface CctvRouteRepository {
    /**
     * Returns at once. The result shows up in the LiveData from getCctvLiveData, which keeps its
     * latest value, so observing after the call still sees it.
     */
    fun fetchCctvList(compositeDisposable: CompositeDisposable)
    fun getCctvLiveData(): LiveData<Resource<CctvDomainModel>>
    fun fetchRouteInfo(compositeDisposable: CompositeDisposable, body: RequestCctvRoute)
    fun fetchRouteStatus(compositeDisposable: CompositeDisposable, body: RequestCctvRoute)
    fun fetchRouteList(compositeDisposable: CompositeDisposable, body: RequestCctvRoute)
    fun fetchCctvRouteDetail(compositeDisposable: CompositeDisposable, body: RequestCctvRoute)
    fun fetchDirections(
        compositeDisposable: CompositeDisposable,
        request: DirectionMapRequest
    )
    fun getBaseResponseLiveData(): LiveData<Resource<BaseResponse>>
    fun getRouteDetailLiveData(): LiveData<Resource<CctvRouteData>>
    fun getRouteListLiveData(): LiveData<Resource<CctvRouteData>>
    fun getRouteLiveData(): LiveData<Resource<CctvRouteData>>
    fun getRouteResponseLiveData(): LiveData<Resource<RouteResponse>>
    /**
     * Unlike the fetch methods, nothing is subscribed here. The caller must subscribe to the
     * returned stream, handle its errors and dispose it.
     */
    fun getCctvRouteList(): Observable<ApiResult<CctvRouteListDomainModel>>
}
