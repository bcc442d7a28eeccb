/*
 * Defines the contract for requesting ad placements, startup tokens, beacon config and game
 * summaries, and for reporting ad events. The ten getters return holders that the
 * CompositeDisposable-taking methods fill. Callers can observe a getter before or after calling
 * the matching fetch or post, because LiveData hands its latest value to late observers. Clearing
 * the passed CompositeDisposable stops requests that are still in flight.
 */
package cctv.ads

import androidx.lifecycle.LiveData
import data.model.AdsDataModel as AdsDataModel2
import data.model.BeaconsData
import data.model.GamesDataModel
import data.model.TokenDataModel
import rx.state.Resource as ApiResult
import io.reactivex.Observable
import request.LinkQuery
import request.SearchRequest
import request.TrackingRequest
import request.UserIdentity
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

/**
 * Ad placement requests come in two styles. Methods taking compositeDisposable return nothing and
 * publish any outcome through the matching get*Result LiveData. Methods without it return Observable
 * directly and never touch those LiveData.
 */
interface CctvAdsRepository {

    fun getInitResult(): LiveData<Resource<TokenDataModel>>
    fun getWifiBannerResult(): LiveData<Resource<AdsDataModel2>>
    fun getGardeVoBannerResult(): LiveData<Resource<AdsDataModel2>>
    fun getCctvBannerResult(): LiveData<Resource<AdsDataModel2>>
    /**
     * In CctvAdsRepositoryImpl only postRewardAction fills this; postAdImpression, postAdEvent,
     * postCctvAction and postAdAction publish to no getter.
     */
    fun getRewardResult(): LiveData<Resource<AdsDataModel2>>
    fun getLoyaltyBannerResult(): LiveData<Resource<AdsDataModel2>>
    fun getPageResult(): LiveData<Resource<AdsDataModel2>>
    /**
     * Filled by fetchInterstitial, not by any method named for popups.
     */
    fun getPopupResult(): LiveData<Resource<AdsDataModel2>>
    fun getHomeBannerResults(): LiveData<Resource<List<AdsDataModel2>>>
    fun getConfigResult(): LiveData<Resource<BeaconsData>>

    fun fetchConfig(
        compositeDisposable: CompositeDisposable,
        mapInfo: LinkQuery
    )

    fun fetchInterstitial(
        compositeDisposable: CompositeDisposable,
        deviceId: String,
        clientId: UserIdentity?
    )

    /**
     * types is sent as the request's options field, while the implementation fixes the request's
     * own types value.
     */
    fun fetchHomeBanner(
        compositeDisposable: CompositeDisposable,
        deviceId: String,
        types: String,
        clientId: UserIdentity?
    )

    fun fetchInit(
        compositeDisposable: CompositeDisposable,
        initData: TrackingRequest
    )

    fun fetchGardeVoBanner(
        compositeDisposable: CompositeDisposable,
        deviceId: String,
        clientId: UserIdentity?
    )

    fun fetchLoyaltyBanner(
        compositeDisposable: CompositeDisposable,
        deviceId: String,
        clientId: UserIdentity?
    )

    fun fetchCctvBanner(
        compositeDisposable: CompositeDisposable,
        deviceId: String,
        clientId: UserIdentity?
    )

    fun fetchWifiBanner(
        compositeDisposable: CompositeDisposable,
        deviceId: String,
        clientId: UserIdentity?
    )

    /**
     * Takes no deviceId, so the implementation sends client info without device details.
     */
    fun postAdImpression(
        compositeDisposable: CompositeDisposable,
        id: Int,
        clientId: UserIdentity?
    )

    fun postAdEvent(
        compositeDisposable: CompositeDisposable,
        id: Int,
        clientId: UserIdentity?,
        deviceId: String
    )

    fun postCctvAction(
        compositeDisposable: CompositeDisposable,
        id: Int,
        clientId: UserIdentity?,
        deviceId: String
    )

    fun postAdAction(
        compositeDisposable: CompositeDisposable,
        id: Int,
        clientId: UserIdentity?,
        deviceId: String
    )

    fun postRewardAction(
        compositeDisposable: CompositeDisposable,
        id: Int,
        clientId: UserIdentity?
    )

    /**
     * Passes searchRequest straight to the service, with no placement fields added.
     */
    fun fetchAdsSummary(searchRequest: SearchRequest): Observable<ApiResult<List<GamesDataModel>>>

    fun fetchInstreamAds(
        deviceId: String,
        clientId: UserIdentity?
    ): Observable<ApiResult<List<AdsDataModel2>>>

    /**
     * Unlike fetchHomeBanner, types here becomes the request's client type, and no options are
     * sent; clientId also comes before types in this parameter list.
     */
    fun loadHomeBanner(
        deviceId: String,
        clientId: UserIdentity?,
        types: String
    ): Observable<ApiResult<List<AdsDataModel2>>>

    /**
     * Emits a single ad model rather than a list, like the banner fetches that use the same
     * service call.
     */
    fun fetchCctvAds(
        deviceId: String,
        clientId: UserIdentity?
    ): Observable<ApiResult<AdsDataModel2>>
}
