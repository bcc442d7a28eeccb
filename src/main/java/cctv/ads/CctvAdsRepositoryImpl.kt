/*
 * Implements the ad repository on top of ApiService; most placement methods turn a device id and
 * an optional user identity into a QueryRequest tagged with a placement client type. Methods that
 * receive a CompositeDisposable hand the service Observable to ErrorFactory, either with a target
 * MutableLiveData (observeResult) or without one (fireAndForget), and register the resulting
 * Disposable so that the caller's clear or dispose cancels it. Each LiveData field is one instance
 * per repository, so every observer of a getter sees the results of every matching fetch made on
 * this object. The Observable-returning methods only build the request and leave subscribing,
 * threading and disposal to the caller.
 */
package cctv.ads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import data.model.AdsDataModel as AdsDataModel2
import data.model.BeaconsData
import data.model.GamesDataModel
import data.model.TokenDataModel
import rx.state.Resource as ApiResult
import io.reactivex.Observable
import request.ClientInfo
import request.DeviceInfo
import request.LinkQuery
import request.QueryRequest
import request.SearchRequest
import request.TrackingRequest
import request.UserIdentity
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable
import app.error.ErrorFactory

class CctvAdsRepositoryImpl constructor(private val adsService: ApiService) :
    CctvAdsRepository {

    /**
     * Private mutable holders reached from outside only through the read-only getters below, so
     * any writes happen inside this class via ErrorFactory.observeResult.
     */
    private val initResult = MutableLiveData<Resource<TokenDataModel>>()
    private val gardeVoBannerResult = MutableLiveData<Resource<AdsDataModel2>>()
    private val wifiBannerResult = MutableLiveData<Resource<AdsDataModel2>>()
    private val cctvBannerResult = MutableLiveData<Resource<AdsDataModel2>>()
    private val loyaltyBannerResult = MutableLiveData<Resource<AdsDataModel2>>()
    /**
     * Receives the interstitial responses from fetchInterstitial.
     */
    private val popupResult = MutableLiveData<Resource<AdsDataModel2>>()
    private val pageResult = MutableLiveData<Resource<AdsDataModel2>>()
    /**
     * Unlike the other placement holders, this one carries a list, matching the getNearbyPlaces
     * response type.
     */
    private val homeBannerResults = MutableLiveData<Resource<List<AdsDataModel2>>>()
    /**
     * Written only by postRewardAction, the one post method whose response is published.
     */
    private val rewardResult = MutableLiveData<Resource<AdsDataModel2>>()
    private val configResult = MutableLiveData<Resource<BeaconsData>>()

    override fun getInitResult(): LiveData<Resource<TokenDataModel>> {
        return initResult
    }

    override fun getWifiBannerResult(): LiveData<Resource<AdsDataModel2>> {
        return wifiBannerResult
    }

    override fun getGardeVoBannerResult(): LiveData<Resource<AdsDataModel2>> {
        return gardeVoBannerResult
    }

    override fun getCctvBannerResult(): LiveData<Resource<AdsDataModel2>> {
        return cctvBannerResult
    }

    override fun getRewardResult(): LiveData<Resource<AdsDataModel2>> {
        return rewardResult
    }

    override fun getLoyaltyBannerResult(): LiveData<Resource<AdsDataModel2>> {
        return loyaltyBannerResult
    }

    override fun getPageResult(): LiveData<Resource<AdsDataModel2>> {
        return pageResult
    }

    override fun getPopupResult(): LiveData<Resource<AdsDataModel2>> {
        return popupResult
    }

    override fun getHomeBannerResults(): LiveData<Resource<List<AdsDataModel2>>> {
        return homeBannerResults
    }

    override fun getConfigResult(): LiveData<Resource<BeaconsData>> {
        return configResult
    }

    /**
     * Sends mapInfo unchanged to getMapInfo and routes the BeaconsData outcome to configResult. If
     * compositeDisposable was already disposed, RxJava's CompositeDisposable.add disposes the new
     * subscription immediately.
     */
    override fun fetchConfig(
        compositeDisposable: CompositeDisposable,
        mapInfo: LinkQuery
    ) {
        compositeDisposable.add(
            ErrorFactory.observeResult(
                adsService.getMapInfo(
                    mapInfo
                ), configResult
            )
        )
    }

    /**
     * Uses client type "interstitial" with no types field and goes through getNearbyStops like the
     * other single-ad placements. For example, ("dev1", null) sends ClientInfo(clientId = null,
     * clientType = "interstitial", deviceInfo = DeviceInfo("dev1")), and the outcome lands in
     * popupResult.
     */
    override fun fetchInterstitial(
        compositeDisposable: CompositeDisposable,
        deviceId: String,
        clientId: UserIdentity?
    ) {
        // DeviceInfo and ClientInfo are rebuilt on every call; nothing is cached between requests.
        val deviceInfo = DeviceInfo(
            deviceId = deviceId
        )
        val clientInfo = ClientInfo(
            clientId = clientId,
            clientType = "interstitial",
            deviceInfo = deviceInfo
        )
        compositeDisposable.add(
            ErrorFactory.observeResult(
                adsService.getNearbyStops(
                    QueryRequest(
                        clientInfo = clientInfo
                    )
                ), popupResult
            )
        )
    }

    /**
     * Returns the service Observable untouched, with no LiveData and no disposable bookkeeping;
     * the caller owns the subscription.
     */
    override fun fetchAdsSummary(
        searchRequest: SearchRequest
    ): Observable<ApiResult<List<GamesDataModel>>> {
        return adsService.getListItems(
            searchRequest
        )
    }

    /**
     * The types argument does not set the request's types field, which is fixed to "home-banner";
     * the argument travels as options. Example: types = "x" gives QueryRequest(clientInfo with
     * clientType "home-banner", types = "home-banner", options = "x"), and the list result goes to
     * homeBannerResults.
     */
    override fun fetchHomeBanner(
        compositeDisposable: CompositeDisposable,
        deviceId: String,
        types: String,
        clientId: UserIdentity?
    ) {
        val deviceInfo = DeviceInfo(
            deviceId = deviceId
        )
        val clientInfo = ClientInfo(
            clientId = clientId,
            clientType = "home-banner",
            deviceInfo = deviceInfo
        )
        compositeDisposable.add(
            ErrorFactory.observeResult(
                adsService.getNearbyPlaces(
                    QueryRequest(
                        clientInfo = clientInfo,
                        types = "home-banner",
                        options = types
                    )
                ), homeBannerResults
            )
        )
    }

    /**
     * Makes the same getNearbyPlaces call as the home banner, but with "view-cctv-instream" as
     * both client type and types and with no options; the list comes back to the caller instead of
     * going into a LiveData.
     */
    override fun fetchInstreamAds(
        deviceId: String,
        clientId: UserIdentity?
    ): Observable<ApiResult<List<AdsDataModel2>>> {
        val deviceInfo = DeviceInfo(
            deviceId = deviceId
        )
        val clientInfo = ClientInfo(
            clientId = clientId,
            clientType = "view-cctv-instream",
            deviceInfo = deviceInfo
        )
        return adsService.getNearbyPlaces(
            QueryRequest(
                clientInfo = clientInfo,
                types = "view-cctv-instream"
            )
        )
    }

    /**
     * Forwards initData unchanged to getDataList and publishes the TokenDataModel outcome into
     * initResult; no device or client info is added here.
     */
    override fun fetchInit(
        compositeDisposable: CompositeDisposable,
        initData: TrackingRequest
    ) {
        compositeDisposable.add(
            ErrorFactory.observeResult(
                adsService.getDataList(
                    initData
                ), initResult
            )
        )
    }

    /**
     * Here types becomes the client type, and the QueryRequest carries neither types nor options.
     * So loadHomeBanner(id, user, "home-banner") and fetchHomeBanner(cd, id, "home-banner", user)
     * send different requests: only the latter adds types = "home-banner" and options =
     * "home-banner".
     */
    override fun loadHomeBanner(
        deviceId: String,
        clientId: UserIdentity?,
        types: String
    ): Observable<ApiResult<List<AdsDataModel2>>> {
        val deviceInfo = DeviceInfo(
            deviceId = deviceId
        )
        val clientInfo = ClientInfo(
            clientId = clientId,
            clientType = types,
            deviceInfo = deviceInfo
        )
        return adsService.getNearbyPlaces(
            QueryRequest(
                clientInfo = clientInfo
            )
        )
    }

    /**
     * Uses client type "cctv-detail-banner" through getNearbyStops and publishes into
     * gardeVoBannerResult.
     */
    override fun fetchGardeVoBanner(
        compositeDisposable: CompositeDisposable,
        deviceId: String,
        clientId: UserIdentity?
    ) {
        val deviceInfo = DeviceInfo(
            deviceId = deviceId
        )
        val clientInfo = ClientInfo(
            clientId = clientId,
            clientType = "cctv-detail-banner",
            deviceInfo = deviceInfo
        )
        compositeDisposable.add(
            ErrorFactory.observeResult(
                adsService.getNearbyStops(
                    QueryRequest(
                        clientInfo = clientInfo
                    )
                ), gardeVoBannerResult
            )
        )
    }

    /**
     * Builds the same single-ad request shape as the banner fetches, with client type
     * "view-cctv-ads", but returns the Observable and never touches cctvBannerResult.
     */
    override fun fetchCctvAds(
        deviceId: String,
        clientId: UserIdentity?
    ): Observable<ApiResult<AdsDataModel2>> {
        val deviceInfo = DeviceInfo(
            deviceId = deviceId
        )
        val clientInfo = ClientInfo(
            clientId = clientId,
            clientType = "view-cctv-ads",
            deviceInfo = deviceInfo
        )
        return adsService.getNearbyStops(
            QueryRequest(
                clientInfo = clientInfo
            )
        )
    }

    /**
     * Uses client type "loyalty-banner"; the result goes to loyaltyBannerResult.
     */
    override fun fetchLoyaltyBanner(
        compositeDisposable: CompositeDisposable,
        deviceId: String,
        clientId: UserIdentity?
    ) {
        val deviceInfo = DeviceInfo(
            deviceId = deviceId
        )
        val clientInfo = ClientInfo(
            clientId = clientId,
            clientType = "loyalty-banner",
            deviceInfo = deviceInfo
        )
        compositeDisposable.add(
            ErrorFactory.observeResult(
                adsService.getNearbyStops(
                    QueryRequest(
                        clientInfo = clientInfo
                    )
                ),
                loyaltyBannerResult
            )
        )
    }

    /**
     * Uses client type "view-cctv-banner", which differs from the "view-cctv-ads" of fetchCctvAds,
     * so the two send the same service call for different placements.
     */
    override fun fetchCctvBanner(
        compositeDisposable: CompositeDisposable,
        deviceId: String,
        clientId: UserIdentity?
    ) {
        val deviceInfo = DeviceInfo(
            deviceId = deviceId
        )
        val clientInfo = ClientInfo(
            clientId = clientId,
            clientType = "view-cctv-banner",
            deviceInfo = deviceInfo
        )
        compositeDisposable.add(
            ErrorFactory.observeResult(
                adsService.getNearbyStops(
                    QueryRequest(
                        clientInfo = clientInfo
                    )
                ),
                cctvBannerResult
            )
        )
    }

    /**
     * Uses client type "wifi-banner"; the result goes to wifiBannerResult.
     */
    override fun fetchWifiBanner(
        compositeDisposable: CompositeDisposable,
        deviceId: String,
        clientId: UserIdentity?
    ) {
        val deviceInfo = DeviceInfo(
            deviceId = deviceId
        )
        val clientInfo = ClientInfo(
            clientId = clientId,
            clientType = "wifi-banner",
            deviceInfo = deviceInfo
        )
        compositeDisposable.add(
            ErrorFactory.observeResult(
                adsService.getNearbyStops(
                    QueryRequest(
                        clientInfo = clientInfo
                    )
                ),
                wifiBannerResult
            )
        )
    }

    /**
     * Reports an event for ad id through getNearbyItems, with a null client type and the caller's
     * device info. ErrorFactory.fireAndForget wraps the call with no target LiveData, and
     * subscribe() is called here with no callbacks, so the response is discarded. The subscription
     * still joins compositeDisposable and is cancelled along with it.
     */
    override fun postAdEvent(
        compositeDisposable: CompositeDisposable,
        id: Int,
        clientId: UserIdentity?,
        deviceId: String
    ) {
        val deviceInfo = DeviceInfo(
            deviceId = deviceId
        )
        val clientInfo = ClientInfo(
            clientId = clientId,
            clientType = null,
            deviceInfo = deviceInfo
        )
        compositeDisposable.add(
            ErrorFactory.fireAndForget(
                adsService.getNearbyItems(
                    QueryRequest(
                        id = id,
                        clientInfo = clientInfo
                    )
                )
            ).subscribe()
        )
    }

    /**
     * Uses the same request shape as postAdEvent (id, null client type, device info), but sends it
     * through getNearbyMarkers.
     */
    override fun postAdAction(
        compositeDisposable: CompositeDisposable,
        id: Int,
        clientId: UserIdentity?,
        deviceId: String
    ) {
        val deviceInfo = DeviceInfo(
            deviceId = deviceId
        )
        val clientInfo = ClientInfo(
            clientId = clientId,
            clientType = null,
            deviceInfo = deviceInfo
        )
        compositeDisposable.add(
            ErrorFactory.fireAndForget(
                adsService.getNearbyMarkers(
                    QueryRequest(
                        id = id,
                        clientInfo = clientInfo
                    )
                )
            ).subscribe()
        )
    }

    /**
     * Uses the same shape again, through getNearbyLocations.
     */
    override fun postCctvAction(
        compositeDisposable: CompositeDisposable,
        id: Int,
        clientId: UserIdentity?,
        deviceId: String
    ) {
        val deviceInfo = DeviceInfo(
            deviceId = deviceId
        )
        val clientInfo = ClientInfo(
            clientId = clientId,
            clientType = null,
            deviceInfo = deviceInfo
        )
        compositeDisposable.add(
            ErrorFactory.fireAndForget(
                adsService.getNearbyLocations(
                    QueryRequest(
                        id = id,
                        clientInfo = clientInfo
                    )
                )
            ).subscribe()
        )
    }

    /**
     * Differs from the other post methods in two ways. deviceInfo is null, so no device id is
     * sent. The call also goes through observeResult, so the AdsDataModel2 response is published
     * into rewardResult for whoever observes getRewardResult.
     */
    override fun postRewardAction(
        compositeDisposable: CompositeDisposable,
        id: Int,
        clientId: UserIdentity?
    ) {
        val clientInfo = ClientInfo(
            clientId = clientId,
            clientType = null,
            deviceInfo = null
        )
        compositeDisposable.add(
            ErrorFactory.observeResult(
                adsService.getLocationList(
                    QueryRequest(
                        id = id,
                        clientInfo = clientInfo
                    )
                ),
                rewardResult
            )
        )
    }

    /**
     * Like postRewardAction, this sends no device info; like postAdEvent, its response is
     * discarded through fireAndForget and a callback-free subscribe().
     */
    override fun postAdImpression(
        compositeDisposable: CompositeDisposable,
        id: Int,
        clientId: UserIdentity?
    ) {
        val clientInfo = ClientInfo(
            clientId = clientId,
            clientType = null,
            deviceInfo = null
        )
        compositeDisposable.add(
            ErrorFactory.fireAndForget(
                adsService.getNearbyShops(
                    QueryRequest(
                        id = id,
                        clientInfo = clientInfo
                    )
                )
            ).subscribe()
        )
    }
}
