package cctv.ads

import androidx.lifecycle.LiveData
import data.model.AdsDataModel2
import data.model.BeaconsData
import data.model.GamesDataModel
import data.model.TokenDataModel
import network.ApiResult
import r20.d_2
import request.LinkQuery
import request.SearchRequest
import request.TrackingRequest
import request.UserIdentity
import rx.state.Resource
import s20.a_2

/**
 * Ad placement requests come in two styles. Methods taking compositeDisposable return nothing and
 * publish any outcome through the matching get*Result LiveData. Methods without it return d_2
 * directly and never touch those LiveData.
 */
interface CctvAdsRepository {

    fun getInitResult(): LiveData<Resource<TokenDataModel>>
    fun getWifiBannerResult(): LiveData<Resource<AdsDataModel2>>
    fun getGardeVoBannerResult(): LiveData<Resource<AdsDataModel2>>
    fun getCctvBannerResult(): LiveData<Resource<AdsDataModel2>>
    fun getRewardResult(): LiveData<Resource<AdsDataModel2>>
    fun getLoyaltyBannerResult(): LiveData<Resource<AdsDataModel2>>
    fun getPageResult(): LiveData<Resource<AdsDataModel2>>
    fun getPopupResult(): LiveData<Resource<AdsDataModel2>>
    /**
     * Home banners arrive as a list, unlike the single-model placements above.
     */
    fun getHomeBannerResults(): LiveData<Resource<List<AdsDataModel2>>>
    fun getConfigResult(): LiveData<Resource<BeaconsData>>

    fun fetchConfig(
        compositeDisposable: a_2,
        mapInfo: LinkQuery
    )

    fun fetchInterstitial(
        compositeDisposable: a_2,
        deviceId: String,
        clientId: UserIdentity
    )

    fun fetchHomeBanner(
        compositeDisposable: a_2,
        deviceId: String,
        types: String,
        clientId: UserIdentity
    )

    fun fetchInit(
        compositeDisposable: a_2,
        initData: TrackingRequest
    )

    fun fetchGardeVoBanner(
        compositeDisposable: a_2,
        deviceId: String,
        clientId: UserIdentity
    )

    fun fetchLoyaltyBanner(
        compositeDisposable: a_2,
        deviceId: String,
        clientId: UserIdentity
    )

    fun fetchCctvBanner(
        compositeDisposable: a_2,
        deviceId: String,
        clientId: UserIdentity
    )

    fun fetchWifiBanner(
        compositeDisposable: a_2,
        deviceId: String,
        clientId: UserIdentity
    )

    /**
     * Impression, event and action posts identify the ad by id. Only the reward post reports a
     * result, through getRewardResult.
     */
    fun postAdImpression(
        compositeDisposable: a_2,
        id: Int,
        clientId: UserIdentity
    )

    fun postAdEvent(
        compositeDisposable: a_2,
        id: Int,
        clientId: UserIdentity,
        deviceId: String
    )

    fun postCctvAction(
        compositeDisposable: a_2,
        id: Int,
        clientId: UserIdentity,
        deviceId: String
    )

    fun postAdAction(
        compositeDisposable: a_2,
        id: Int,
        clientId: UserIdentity,
        deviceId: String
    )

    fun postRewardAction(
        compositeDisposable: a_2,
        id: Int,
        clientId: UserIdentity
    )

    fun fetchAdsSummary(searchRequest: SearchRequest): d_2<ApiResult<List<GamesDataModel>>>

    fun fetchInstreamAds(
        deviceId: String,
        clientId: UserIdentity
    ): d_2<ApiResult<List<AdsDataModel2>>>

    /**
     * types becomes the clientType here, not a query option as in fetchHomeBanner.
     */
    fun loadHomeBanner(
        deviceId: String,
        clientId: UserIdentity,
        types: String
    ): d_2<ApiResult<List<AdsDataModel2>>>

    fun fetchCctvAds(
        deviceId: String,
        clientId: UserIdentity
    ): d_2<ApiResult<AdsDataModel2>>
}
