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

import network.ApiResult

import r20.d_2

import s20.a_2

/**
 * Each load method takes the caller's a_2 and publishes its outcome through the matching LiveData
 * in this interface. Requests are nullable and are passed on as given.
 */
interface CctvViewModel2 {
    val cctvNearMe: LiveData<Resource<CctvDomainModel>>
    fun loadCctvNearMe(compositeDisposable: a_2)
    /**
     * Unlike saveFavorite, this returns the request stream itself, so the caller subscribes and
     * handles the result; it is not routed through a LiveData.
     */
    fun requestFavorite(request: RequestCctvFavorite): d_2<ApiResult<CctvFavoriteDomainModel>>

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

    fun saveFavorite(compositeDisposable: a_2, favorite: RequestCctvFavorite?)
    fun loadCctvHistory(compositeDisposable: a_2, cctv: RequestCctv?)
    fun loadCctvUpdate(compositeDisposable: a_2, cctv: RequestCctv?)
    fun loadCctvResponse(compositeDisposable: a_2, cctv: RequestCctv?)
    fun loadCctvData(compositeDisposable: a_2, cctv: RequestCctv?)
    fun loadCctvNearby(compositeDisposable: a_2, cctv: RequestCctv?)
    fun loadGardeVo(compositeDisposable: a_2, cctv: RequestCctv?)
    fun loadCctvItem(compositeDisposable: a_2, cctv: RequestCctv?)
}
