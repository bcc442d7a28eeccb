/*
 * Declares the CCTV data contract as pairs of read-only LiveData and load calls, so screens can
 * observe results without being able to post them. Most loads take a RequestCctv and feed one
 * LiveData each, while loadCctvNearMe takes no request. Favourites can be saved in two ways.
 * requestFavorite hands back the Observable for the caller to subscribe to, while saveFavorite
 * subscribes itself and publishes into favouriteAdded. Which endpoint feeds which LiveData is set
 * by the implementation, not by the names here.
 */
package app.cctv.viewmodel

import androidx.lifecycle.LiveData

import rx.state.Resource

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.cctv.RequestCctv
import id.co.obtedex.model.request.cctv.RequestCctvFavorite
import id.co.obtedex.model.response.cctv.CctvData
import id.co.obtedex.model.response.cctv.CctvDomainModel
import id.co.obtedex.model.response.cctv.CctvFavoriteDomainModel
import id.co.obtedex.model.response.cctv.v2.CctvItemDomain

import rx.state.Resource as ApiResult

import io.reactivex.Observable

import io.reactivex.disposables.CompositeDisposable

/**
 * Each load method takes the caller's CompositeDisposable and publishes its outcome through the matching LiveData
 * in this interface. Requests are nullable and are passed on as given.
 */
interface CctvViewModel2 {
    val cctvNearMe: LiveData<Resource<CctvDomainModel>>
    fun loadCctvNearMe(compositeDisposable: CompositeDisposable)
    /**
     * Nothing is subscribed here, so no result reaches any LiveData of this interface unless the
     * caller arranges it.
     */
    fun requestFavorite(request: RequestCctvFavorite): Observable<ApiResult<CctvFavoriteDomainModel>>

    val cctvHistory: LiveData<Resource<CctvDomainModel>>
    val cctvUpdate: LiveData<Resource<CctvDomainModel>>
    val cctvResponse: LiveData<Resource<BaseResponse>>
    val cctvData: LiveData<Resource<CctvData>>
    val favouriteAdded: LiveData<Resource<CctvFavoriteDomainModel>>
    val favouriteList: LiveData<Resource<CctvFavoriteDomainModel>>
    val cctvNearby: LiveData<Resource<CctvDomainModel>>
    val gardeVo: LiveData<Resource<CctvDomainModel>>
    val favouriteState: LiveData<Resource<CctvFavoriteDomainModel>>
    val cctvItem: LiveData<Resource<CctvItemDomain>>

    fun saveFavorite(compositeDisposable: CompositeDisposable, favorite: RequestCctvFavorite?)
    fun loadCctvHistory(compositeDisposable: CompositeDisposable, cctv: RequestCctv?)
    fun loadCctvUpdate(compositeDisposable: CompositeDisposable, cctv: RequestCctv?)
    fun loadCctvResponse(compositeDisposable: CompositeDisposable, cctv: RequestCctv?)
    fun loadCctvData(compositeDisposable: CompositeDisposable, cctv: RequestCctv?)
    fun loadCctvNearby(compositeDisposable: CompositeDisposable, cctv: RequestCctv?)
    fun loadGardeVo(compositeDisposable: CompositeDisposable, cctv: RequestCctv?)
    fun loadCctvItem(compositeDisposable: CompositeDisposable, cctv: RequestCctv?)
}
