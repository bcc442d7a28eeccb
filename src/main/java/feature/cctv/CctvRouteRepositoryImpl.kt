/*
 * Wraps each ApiService call with ErrorFactory.observeResource, which pairs the request stream
 * with a MutableLiveData and returns a disposable. That disposable is added to the caller's
 * CompositeDisposable, so disposing the composite disposes the subscription. Callers only ever
 * receive read-only LiveData views, so only this class posts results.
 */
package feature.cctv

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.cctv.RequestCctvRoute
import id.co.obtedex.model.request.maps.DirectionMapRequest
import id.co.obtedex.model.response.cctv.CctvDomainModel
import id.co.obtedex.model.response.cctv.CctvRouteData
import id.co.obtedex.model.response.cctv.CctvRouteListDomainModel
import id.co.obtedex.model.response.route.RouteResponse
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import rx.state.Resource as ApiResult
import app.error.ErrorFactory
import rx.state.Resource

class CctvRouteRepositoryImpl @Inject constructor(private val dataSource: ApiService) :
    CctvRouteRepository {

    /**
     * There is one holder per kind of result. Each keeps its last value, so a new observer gets
     * the latest result at once, and a repeated fetch overwrites the previous one.
     */
    private val cctvLiveData: MutableLiveData<Resource<CctvDomainModel>> = MutableLiveData()
    private val routeLiveData: MutableLiveData<Resource<CctvRouteData>> = MutableLiveData()
    private val routeDetailLiveData: MutableLiveData<Resource<CctvRouteData>> = MutableLiveData()
    private val baseResponseLiveData: MutableLiveData<Resource<BaseResponse>> = MutableLiveData()
    private val routeListLiveData: MutableLiveData<Resource<CctvRouteData>> = MutableLiveData()
    private val routeResponseLiveData: MutableLiveData<Resource<RouteResponse>> = MutableLiveData()

    override fun fetchCctvList(compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(
            ErrorFactory.observeResource(
                dataSource.getCctvAll(), cctvLiveData
            )
        )
    }

    override fun getCctvLiveData(): LiveData<Resource<CctvDomainModel>> {
        return cctvLiveData
    }

    override fun getRouteDetailLiveData(): LiveData<Resource<CctvRouteData>> {
        return routeDetailLiveData
    }

    override fun getBaseResponseLiveData(): LiveData<Resource<BaseResponse>> {
        return baseResponseLiveData
    }

    override fun getRouteResponseLiveData(): LiveData<Resource<RouteResponse>> {
        return routeResponseLiveData
    }

    /**
     * Writes into routeLiveData, which is read through getRouteLiveData, not
     * getRouteDetailLiveData.
     */
    override fun fetchRouteInfo(compositeDisposable: CompositeDisposable, body: RequestCctvRoute) {
        compositeDisposable.add(
            ErrorFactory.observeResource(
                dataSource.getCctvRouteInfo(body), routeLiveData
            )
        )
    }

    /**
     * Passes the service stream through untouched, with no LiveData and no disposable bookkeeping.
     * Subscription and error handling stay with the caller.
     */
    override fun getCctvRouteList(): Observable<ApiResult<CctvRouteListDomainModel>> {
        return dataSource.getCctvRouteList()
    }

    /**
     * Sends body to the deleteCctvRoute endpoint. The reply arrives as a BaseResponse in
     * baseResponseLiveData.
     */
    override fun fetchRouteStatus(compositeDisposable: CompositeDisposable, body: RequestCctvRoute) {
        compositeDisposable.add(
            ErrorFactory.observeResource(
                dataSource.deleteCctvRoute(body), baseResponseLiveData
            )
        )
    }

    override fun getRouteLiveData(): LiveData<Resource<CctvRouteData>> {
        return routeLiveData
    }

    override fun fetchDirections(
        compositeDisposable: CompositeDisposable,
        request: DirectionMapRequest
    ) {
        // Direction results feed routeResponseLiveData, the only holder typed as RouteResponse.
        compositeDisposable.add(
            ErrorFactory.observeResource(
                dataSource.getRoute(request), routeResponseLiveData
            )
        )
    }

    override fun getRouteListLiveData(): LiveData<Resource<CctvRouteData>> {
        return routeListLiveData
    }

    override fun fetchCctvRouteDetail(
        compositeDisposable: CompositeDisposable,
        body: RequestCctvRoute
    ) {
        // Calls getCctvRoute, and the result lands in routeDetailLiveData.
        compositeDisposable.add(
            ErrorFactory.observeResource(
                dataSource.getCctvRoute(body), routeDetailLiveData
            )
        )
    }

    override fun fetchRouteList(compositeDisposable: CompositeDisposable, body: RequestCctvRoute) {
        // Calls getCctvRouteDetail, and the result lands in routeListLiveData. That endpoint is
        // therefore observed through getRouteListLiveData.
        compositeDisposable.add(
            ErrorFactory.observeResource(
                dataSource.getCctvRouteDetail(body), routeListLiveData
            )
        )
    }

}
