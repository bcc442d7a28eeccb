/*
 * Implements ApiService by forwarding each call to one of five injected services and returning
 * that service's Observable<Response<...>> without adding operators, caching or error mapping.
 * Most methods unpack a request object into positional arguments, so argument order must match the
 * service's parameter order. The QueryRequest and search methods instead build a HashMap<String,
 * String> of query parameters, adding optional keys only when their value is non-null. Apart from
 * the five service references the class keeps no state, so its methods may be called in any order.
 * Subscription, threading and retries are left to the caller.
 */
package app.data.repository

import id.co.lorronia.remote.response.boost.BoostStatusResponseDTO
import id.co.lorronia.remote.response.boost.BoostWiFiResponseDTO
import id.co.lorronia.remote.response.boost.WifiValidateResponse
import id.co.lorronia.remote.response.cctv.GardeVoResponseDTO
import id.co.lorronia.remote.response.cctv.CctvFavoriteResponseDTO
import id.co.lorronia.remote.response.cctv.CctvResponseDTO
import id.co.lorronia.remote.response.cctv.CctvRouteListResponseDTO
import id.co.lorronia.remote.response.cctv.CctvRouteResponseDTO
import id.co.lorronia.remote.response.cctv.v2.CctvListResponseDTO
import id.co.lorronia.remote.response.emailvalidate.EmailValidatedResponseDTO
import id.co.lorronia.remote.response.historypoint.HistoryPointResponseDTO
import id.co.lorronia.remote.response.solnonia.SolnoNiaResponseDTO
import id.co.lorronia.remote.response.inbox.NotificationActionDTO
import id.co.lorronia.remote.response.inbox.NotificationDetailDTO
import id.co.lorronia.remote.response.inbox.NotificationResponseDTO
import id.co.lorronia.remote.response.linkweb.LinkWebResponseDTO
import id.co.lorronia.remote.response.location.LocationResponse
import id.co.lorronia.remote.response.login.LoginResponseDTO
import id.co.lorronia.remote.response.logout.LogoutResponseDTO
import id.co.lorronia.remote.response.macaddress.MacAddressResponseDTO
import id.co.lorronia.remote.response.onesignal.OneSignalResponseDTO
import id.co.lorronia.remote.response.otp.OtpResponseDTO
import id.co.lorronia.remote.response.otp.VerifyOtpResponseDTO
import id.co.lorronia.remote.response.password.ChangePasswordResponseDTO
import id.co.lorronia.remote.response.password.ForgotPasswordResponseDTO
import id.co.lorronia.remote.response.preferences.PreferenceResponseDTO
import id.co.lorronia.remote.response.premium.UserIsPremiumDTO
import id.co.lorronia.remote.response.profile.UpdateAvatarResponseDTO
import id.co.lorronia.remote.response.profile.UpdateProfileResponseDTO
import id.co.lorronia.remote.response.promotions.CategoriesResponseDTO
import id.co.lorronia.remote.response.promotions.PromotionDetailDTO
import id.co.lorronia.remote.response.promotions.PromotionResponseDTO
import id.co.lorronia.remote.response.referralcode.CheckCodeResponseDTO
import id.co.lorronia.remote.response.referralcode.MyReferralCodeDTO
import id.co.lorronia.remote.response.referralcode.ReferralCodeResponseDTO
import id.co.lorronia.remote.response.register.RegisterResponseDTO
import id.co.lorronia.remote.response.reward.PointBalanceResponseDTO
import id.co.lorronia.remote.response.reward.PurchaseRewardResponseDTO
import id.co.lorronia.remote.response.reward.RewardAddFavoriteResponseDTO
import id.co.lorronia.remote.response.reward.RewardCategoriesResponseDTO
import id.co.lorronia.remote.response.reward.RewardDetailResponseDTO
import id.co.lorronia.remote.response.reward.RewardHistoryDetailResponseDTO
import id.co.lorronia.remote.response.reward.RewardsResponseDTO
import id.co.lorronia.remote.response.token.AnonymousResponseDTO
import id.co.lorronia.remote.response.version.AppVersionResponseDTO
import id.co.lorronia.remote.response.wifi.WifiCityResponseDTO
import id.co.lorronia.remote.response.wifi.WifiLocationResponseDTO
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.AnonymousTokenRequest
import id.co.obtedex.model.request.LinkWebRequest
import id.co.obtedex.model.request.LoginRequest
import id.co.obtedex.model.request.OtpRequest
import id.co.obtedex.model.request.ReauthRadiusRequest
import id.co.obtedex.model.request.VerifyOtpRequest
import id.co.obtedex.model.request.boost.BoostWiFiRequest
import id.co.obtedex.model.request.cctv.RequestCctv
import id.co.obtedex.model.request.cctv.RequestCctvFavorite
import id.co.obtedex.model.request.cctv.RequestCctvRoute
import id.co.obtedex.model.request.inbox.InboxDetailRequest
import id.co.obtedex.model.request.inbox.InboxRequest
import id.co.obtedex.model.request.linkweb.DisconnectLinkWebRequest
import id.co.obtedex.model.request.login.SignInFacebookRequest
import id.co.obtedex.model.request.login.SignInGoogleRequest
import id.co.obtedex.model.request.logout.LogoutRequest
import id.co.obtedex.model.request.maps.DirectionMapRequest
import id.co.obtedex.model.request.moladin.MoladinSubmitForm
import id.co.obtedex.model.request.onesignal.OneSignalRequest
import id.co.obtedex.model.request.password.ChangePasswordRequest
import id.co.obtedex.model.request.password.ForgotPasswordRequest
import id.co.obtedex.model.request.point.HistoryPointRequest
import id.co.obtedex.model.request.preferences.UpdatePreferenceRequest
import id.co.obtedex.model.request.profile.UpdateProfileRequest
import id.co.obtedex.model.request.promotions.RequestPromotions
import id.co.obtedex.model.request.purchase.PurchaseGoogleRequest
import id.co.obtedex.model.request.referralcode.ReferralCodeRequest
import id.co.obtedex.model.request.register.RegisterRequest
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.request.rewards.UseVoucherRequest
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import id.co.obtedex.model.request.wifi.WifiRequest
import id.co.obtedex.model.response.route.RouteResponse
import api.response.ApiResponse
import ads.model.AdsData
import ads.model.AdsSingleResponse
import app.beacon.BeaconsDataDTO
import io.reactivex.Observable
import retrofit2.Response
import app.model.user.GameData
import okhttp3.MultipartBody
import app.model.tracking.TrackingResult
import request.LinkQuery
import request.QueryRequest
import request.SearchRequest
import request.TrackingRequest
import app.data.source.AuthApi
import app.data.source.PromotionApi
import app.api.DeviceApi
import app.api.MainApi
import app.api.MapsApi

/**
 * Each method goes to one fixed service: commonService serves only submitMap, routeService only
 * getLocation and getRoute, locationSource only getTransaction, localDataSource every QueryRequest
 * method plus getSearchResults and getLinkedItems, and apiService all the rest. No routing table
 * exists, so moving a method to another service means changing only that method's body.
 */
class ApiRepositoryImpl(
    private val apiService: MainApi,
    private val commonService: DeviceApi,
    private val routeService: MapsApi,
    private val localDataSource: PromotionApi,
    private val locationSource: AuthApi,
) : ApiService {

    /**
     * The id argument is taken from the request's limit field, not from a separate id. For limit =
     * 7 the call becomes actionPromotion(id = 7, map), and a null limit sends id 0.
     * QueryRequest.toMap flattens the whole request, so every key it emits goes out as a
     * parameter.
     */
    override fun getItemsByFilter(queryRequest: QueryRequest): Observable<Response<ApiResponse<AdsData>>> {
        val promotionId = queryRequest.limit ?: 0 // Handle nullable type safely
        val paramMap = QueryRequest.toMap(queryRequest) // Explicit conversion
        return localDataSource.actionPromotion(id = promotionId, paramMap)
    }

    override fun getSearchResults(searchRequest: SearchRequest): Observable<Response<ApiResponse<List<GameData>>>> {
        // limit and page are always sent as their toString() text, so limit 20 and page 2 become
        // "20" and "2". hashMapOf returns a mutable HashMap, which the optional puts below need.
        val paramMap = hashMapOf(
            "limit" to searchRequest.limit.toString(),
            "page" to searchRequest.page.toString()
        )
        // user_id and device_id are added only when non-null, so a request without them omits
        // those keys rather than sending an empty value.
        searchRequest.userId?.let { paramMap["user_id"] = it }
        searchRequest.deviceId?.let { paramMap["device_id"] = it }
        return localDataSource.getGames(params = paramMap)
    }

    override fun submitMap(params: HashMap<String, String>): Observable<Response<BaseResponse>> {
        // The caller's map is handed over as is, with no key added, removed or checked here.
        return commonService.registerDevice(params)
    }

    // --- Core User Authentication & Account ---
    override fun login(request: LoginRequest): Observable<Response<LoginResponseDTO>> {
        // The auth methods below pass their request objects through whole. No field is validated,
        // transformed or stored in this class.
        return apiService.loginUser(request)
    }

    override fun useVoucher(userId: String, request: UseVoucherRequest): Observable<Response<BaseResponse>> {
        // userId goes to redeemReward as its own argument, ahead of the request object, in that
        // order.
        return apiService.redeemReward(userId, request)
    }

    override fun purchaseWithGoogle(request: PurchaseGoogleRequest): Observable<Response<Void>> {
        // The result is Response<Void>, so the caller can read only status and headers; there is
        // no body to map.
        return apiService.verifyGooglePurchase(request)
    }

    override fun requestOtp(request: OtpRequest): Observable<Response<OtpResponseDTO>> {
        return apiService.requestOtp(request)
    }

    override fun verifyOtp(request: VerifyOtpRequest): Observable<Response<VerifyOtpResponseDTO>> {
        return apiService.verifyOtp(request)
    }

    override fun getAnonymousToken(request: AnonymousTokenRequest): Observable<Response<AnonymousResponseDTO>> {
        // The returned token is not kept here; whoever subscribes must read it from the response.
        return apiService.getAnonymousToken(request)
    }

    override fun forgotPassword(request: ForgotPasswordRequest): Observable<Response<ForgotPasswordResponseDTO>> {
        return apiService.forgotPassword(request)
    }

    override fun changePassword(request: ChangePasswordRequest): Observable<Response<ChangePasswordResponseDTO>> {
        return apiService.changePassword(request)
    }

    override fun signInWithFacebook(request: SignInFacebookRequest): Observable<Response<LoginResponseDTO>> {
        return apiService.loginFacebook(request)
    }

    override fun logout(request: LogoutRequest): Observable<Response<LogoutResponseDTO>> {
        return apiService.logout(request)
    }

    override fun registerUser(request: RegisterRequest): Observable<Response<RegisterResponseDTO>> {
        // Three methods take a RegisterRequest. registerUser sends it to registerFacebook,
        // register sends it to register, and signUp sends it to registerGoogle. Which back-end
        // call runs depends only on which of the three the caller picks.
        return apiService.registerFacebook(request)
    }

    override fun updatePreferences(request: UpdatePreferenceRequest): Observable<Response<PreferenceResponseDTO>> {
        return apiService.updateNotificationPreference(request)
    }

    override fun getRewardDetail(rewardId: String): Observable<Response<RewardDetailResponseDTO>> {
        return apiService.getRewardDetail(rewardId)
    }

    override fun getAppVersion(versionCode: String): Observable<Response<AppVersionResponseDTO>> {
        return apiService.getAppVersion(versionCode)
    }

    override fun register(request: RegisterRequest): Observable<Response<RegisterResponseDTO>> {
        return apiService.register(request)
    }

    override fun getPreferences(): Observable<Response<PreferenceResponseDTO>> {
        return apiService.getNotificationPreference()
    }

    override fun generateReferralCode(request: ReferralCodeRequest): Observable<Response<ReferralCodeResponseDTO>> {
        // Only request.code reaches the service; any other field of ReferralCodeRequest is dropped
        // at this point.
        return apiService.createReferralCode(request.code)
    }

    override fun checkReferralCode(code: String): Observable<Response<CheckCodeResponseDTO>> {
        return apiService.checkReferralCode(code)
    }

    override fun signInWithGoogle(request: SignInGoogleRequest): Observable<Response<LoginResponseDTO>> {
        return apiService.loginGoogle(request)
    }

    override fun signUp(request: RegisterRequest): Observable<Response<RegisterResponseDTO>> {
        return apiService.registerGoogle(request)
    }

    override fun fetchProfile(): Observable<Response<UpdateProfileResponseDTO>> {
        return apiService.getProfile()
    }

    override fun removeItem(id: String): Observable<Response<BaseResponse>> {
        // The id is forwarded unchanged to requestEmailVerification, and the caller gets back a
        // plain BaseResponse.
        return apiService.requestEmailVerification(id)
    }

    // --- Rewards and Points ---
    override fun getHistoryPoints(request: HistoryPointRequest): Observable<Response<HistoryPointResponseDTO>> {
        // Only limit and page are read from the request; for limit 10 and page 3 the service
        // receives (10, 3).
        return apiService.getUserPointHistory(request.limit, request.page)
    }

    override fun addRewardToFavorites(userId: String): Observable<Response<RewardAddFavoriteResponseDTO>> {
        return apiService.addRewardFavorite(userId)
    }

    override fun searchRewards(request: RequestRewards): Observable<Response<RewardsResponseDTO>> {
        // Only limit and page are read here, and the call goes to getFavoriteRewards. Search text,
        // point range, coordinates and category in the same RequestRewards are ignored;
        // filterRewards below is the method that forwards them.
        return apiService.getFavoriteRewards(request.limit, request.page)
    }

    override fun getPointBalance(): Observable<Response<PointBalanceResponseDTO>> {
        return apiService.getPointBalance()
    }

    override fun filterRewards(request: RequestRewards): Observable<Response<RewardsResponseDTO>> {
        // Ten fields are passed by position, so their order must match the service method's
        // parameter order. Two swapped fields of the same type would still compile and send the
        // wrong values.
        return apiService.searchRewards(
            request.limit,
            request.page,
            request.search,
            request.minPoint,
            request.maxPoint,
            request.latitude,
            request.longitude,
            request.category,
            request.endedAt,
            request.recomendation
        )
    }

    override fun purchaseReward(rewardId: String): Observable<Response<PurchaseRewardResponseDTO>> {
        return apiService.purchaseReward(rewardId)
    }

    override fun getRewards(request: RequestRewards): Observable<Response<RewardsResponseDTO>> {
        // type is force-unwrapped, so a RequestRewards with a null type throws
        // NullPointerException while the call is being built, before any Observable exists.
        // Callers must set type first.
        return apiService.getUserRewards(request.type!!, request.limit, request.page)
    }

    override fun getRewardHistoryDetail(id: String): Observable<Response<RewardHistoryDetailResponseDTO>> {
        return apiService.getRewardHistoryDetail(id)
    }

    override fun getRewardCategories(request: RequestRewards): Observable<Response<RewardCategoriesResponseDTO>> {
        return apiService.getRewardCategories(request.limit, request.page)
    }

    // --- Maps & Navigation ---
    override fun getLocation(request: Map<String, String>): Observable<Response<LocationResponse>> {
        // The map reaches getGeocode unchanged, so the caller must supply every geocoding
        // parameter.
        return routeService.getGeocode(request)
    }

    override fun getRoute(request: DirectionMapRequest): Observable<Response<RouteResponse>> {
        // Four fields go by position, including request.key. The key used by the directions call
        // therefore comes from each request, not from this class.
        return routeService.getDirections(
            request.startLocation,
            request.destination,
            request.mode,
            request.key
        )
    }

    override fun submitMoladinForm(form: MoladinSubmitForm): Observable<Response<BaseResponse>> {
        return apiService.submitLoanRequest(form)
    }

    override fun registerOneSignal(request: OneSignalRequest): Observable<Response<OneSignalResponseDTO>> {
        // The whole request object is sent; no token value is read or checked here.
        return apiService.updateOneSignalToken(request)
    }

    override fun getPromotions(request: RequestPromotions): Observable<Response<PromotionResponseDTO>> {
        // latitude and longitude are turned into text with toString() before the call, while
        // title, category, deviceId, endedAt and page go as they are; a latitude holding -6.2 is
        // sent as "-6.2".
        return apiService.getPromotionCatalog(
            request.title, request.category, request.deviceId,
            request.latitude.toString(), request.longitude.toString(),
            request.endedAt, request.page
        )
    }

    override fun getPromotionDetail(request: RequestPromotions): Observable<Response<PromotionDetailDTO>> {
        // Only promotionId and source are used from the RequestPromotions.
        return apiService.getPromotionDetail(request.promotionId, request.source)
    }

    override fun boostWifi(request: BoostWiFiRequest): Observable<Response<BoostWiFiResponseDTO>> {
        // request.toMap() runs with the BoostWiFiRequest companion object as the implicit receiver
        // of with. The service gets the map built from the request, not the request object itself.
        return apiService.boostWifi(with(BoostWiFiRequest) { request.toMap() })
    }

    override fun validateEmail(email: String): Observable<Response<EmailValidatedResponseDTO>> {
        return apiService.validateEmailRegistration(email)
    }

    // --- WiFi & Connectivity ---
    override fun getBoostStatus(request: WiFiValidateRequest): Observable<Response<BoostStatusResponseDTO>> {
        // Same pattern as boostWifi: the WiFiValidateRequest companion is the with receiver while
        // the request is turned into a map.
        return apiService.getWifiBoostStatus(with(WiFiValidateRequest) { request.toMap() })
    }

    override fun clearData(): Observable<Response<BaseResponse>> {
        // No argument is passed, so nothing in this method names which account the call affects.
        return apiService.removeAccount()
    }

    override fun validateWifi(request: HashMap<String, String>): Observable<Response<WifiValidateResponse>> {
        // The caller's map is passed unchanged.
        return apiService.validateWifi(request)
    }

    override fun getWifiCities(request: WifiRequest): Observable<Response<WifiCityResponseDTO>> {
        // Only limit, page and keyword are sent; the coordinate and city fields of WifiRequest are
        // used by getWifiLocations instead.
        return apiService.getWifiCities(request.limit, request.page, request.keyword)
    }

    override fun reauthRadius(request: ReauthRadiusRequest): Observable<Response<BaseResponse>> {
        // Only ipAddress and macAddress are read, and they are passed to loginMikrotik in that
        // order.
        return apiService.loginMikrotik(request.ipAddress, request.macAddress)
    }

    override fun disconnectLinkWeb(request: DisconnectLinkWebRequest): Observable<Response<BaseResponse>> {
        // A null id becomes 0, so the service always receives a number: id 12 sends 12, null sends
        // 0.
        return apiService.connectWeb(request.id ?: 0)
    }

    override fun getWifiLocations(request: WifiRequest): Observable<Response<WifiLocationResponseDTO>> {
        // Seven fields go by position, so their order must match the parameters of the service's
        // getWifiLocations.
        return apiService.getWifiLocations(
            request.latitude,
            request.longitude,
            request.locationType,
            request.cityId,
            request.limit,
            request.page,
            request.keyword
        )
    }

    override fun linkWeb(request: LinkWebRequest): Observable<Response<BaseResponse>> {
        return apiService.linkWeb(request)
    }

    override fun getMacAddress(macAddress: String): Observable<Response<MacAddressResponseDTO>> {
        return apiService.getMacAddress(macAddress)
    }

    override fun getSolnoNia(request: RequestRewards): Observable<Response<SolnoNiaResponseDTO>> {
        // Only five fields of RequestRewards reach getHomePromotions: limit, page, deviceId and
        // the two coordinates.
        return apiService.getHomePromotions(
            request.limit, request.page, request.deviceId, request.latitude, request.longitude
        )
    }

    override fun checkPremiumStatus(): Observable<Response<UserIsPremiumDTO>> {
        return apiService.getAccountStatus()
    }

    override fun getLinkedItems(request: LinkQuery): Observable<Response<ApiResponse<BeaconsDataDTO>>> {
        // The beacon is looked up by the uuid, major and minor from the LinkQuery, through
        // localDataSource rather than apiService.
        return localDataSource.getBeaconDetail(request.uuid, request.major, request.minor)
    }

    override fun getLinkWebList(): Observable<Response<LinkWebResponseDTO>> {
        return apiService.getLinkedWeb()
    }

    // --- Promotions ---
    override fun getPagedItems(request: QueryRequest): Observable<Response<ApiResponse<AdsData>>> {
        // As in getItemsByFilter, limit supplies the id, and a null limit sends 0.
        val promotionId = request.limit ?: 0
        val paramMap = HashMap<String, String>()
        // user_id and device_id come from nested clientInfo fields. Each is added only when every
        // link in its chain is non-null, so with clientInfo null the map holds only sc.
        request.clientInfo?.userIdentity?.id?.let { paramMap["user_id"] = it }
        request.clientInfo?.deviceInfo?.id?.let { paramMap["device_id"] = it }
        // sc is set to "wi" on every call, so reachPromotion always gets at least this one key.
        paramMap["sc"] = "wi"
        return localDataSource.reachPromotion(id = promotionId, paramMap)
    }

    override fun getItemList(request: QueryRequest): Observable<Response<ApiResponse<List<AdsData>>>> {
        // type and beacon_id are always present. type falls back from request.type to
        // clientInfo.type and then to an empty string, and beacon_id falls back to an empty
        // string. For example, request.type null with clientInfo.type "x" sends type "x".
        val paramMap = hashMapOf(
            "type" to (request.type ?: request.clientInfo?.type ?: ""),
            "beacon_id" to (request.beaconId ?: "")
        )
        request.clientInfo?.userIdentity?.id?.let { paramMap["user_id"] = it }
        request.clientInfo?.deviceInfo?.id?.let { paramMap["device_id"] = it }
        // Coordinates here come from the request itself, each only when non-null; getItem reads
        // them from clientInfo instead.
        request.latitude?.let { paramMap["latitude"] = it }
        request.longitude?.let { paramMap["longitude"] = it }
        return localDataSource.getPromotions(params = paramMap)
    }

    override fun getItemsByCategory(request: QueryRequest): Observable<Response<ApiResponse<AdsData>>> {
        // limit again supplies the id, 0 when null. Only user_id is put in the map, with no
        // device_id or sc key.
        val promotionId = request.limit ?: 0
        val paramMap = HashMap<String, String>()
        request.clientInfo?.userIdentity?.id?.let { paramMap["user_id"] = it }
        return localDataSource.reachPromotionById(id = promotionId, paramMap)
    }

    override fun getItem(request: QueryRequest): Observable<Response<AdsSingleResponse>> {
        val clientInfo = request.clientInfo
        val paramMap = HashMap<String, String>()
        // type is always written, as an empty string when clientInfo or its type is null; the
        // other four keys appear only when present.
        paramMap["type"] = clientInfo?.type ?: ""
        clientInfo?.userIdentity?.id?.let { paramMap["user_id"] = it }
        clientInfo?.deviceInfo?.id?.let { paramMap["device_id"] = it }
        // latitude and longitude are read from clientInfo here, not from request.latitude as in
        // getItemList.
        clientInfo?.latitude?.let { paramMap["latitude"] = it }
        clientInfo?.longitude?.let { paramMap["longitude"] = it }
        return localDataSource.getPromotionInfo(paramMap)
    }

    override fun updateCctv(request: RequestCctv): Observable<Response<BaseResponse>> {
        // The CCTV id is converted to its string form here, while `getGardeVo` passes `cctvId`
        // as it is.
        return apiService.reportCctvReach(request.cctvId.toString())
    }

    override fun getFilteredItems(request: QueryRequest): Observable<Response<ApiResponse<AdsData>>> {
        // Same shape as getItemsByFilter, sent to getPromotionDetail: limit as id (0 when null)
        // and the full toMap output as parameters.
        val promotionId = request.limit ?: 0
        val paramMap = QueryRequest.toMap(request)
        return localDataSource.getPromotionDetail(id = promotionId, paramMap)
    }

    override fun getItemsByQuery(request: QueryRequest): Observable<Response<ApiResponse<AdsData>>> {
        // Same shape again, sent to actionGame. Among getItemsByFilter, getFilteredItems and this
        // method, only the target call differs.
        val promotionId = request.limit ?: 0
        val paramMap = QueryRequest.toMap(request)
        return localDataSource.actionGame(id = promotionId, paramMap)
    }

    override fun getPromotionCategories(request: RequestPromotions): Observable<Response<CategoriesResponseDTO>> {
        // Only limit, page and deviceId of RequestPromotions are sent.
        return apiService.getCategories(request.limit, request.page, request.deviceId)
    }

    override fun getMyReferralCode(): Observable<Response<MyReferralCodeDTO>> {
        return apiService.getMyReferralCode()
    }

    override fun updateProfile(request: UpdateProfileRequest): Observable<Response<UpdateProfileResponseDTO>> {
        return apiService.updateProfile(request)
    }

    override fun uploadAvatar(part: MultipartBody.Part?): Observable<Response<UpdateAvatarResponseDTO>> {
        // The part parameter is nullable and is passed on without a check, so a null part reaches
        // updateAvatar as null.
        return apiService.updateAvatar(part)
    }

    override fun getNotifications(request: InboxRequest): Observable<Response<NotificationResponseDTO>> {
        // limit, page, force and topics are forwarded in that order.
        return apiService.getNotifications(request.limit, request.page, request.force, request.topics)
    }

    override fun getNotificationAction(request: InboxDetailRequest): Observable<Response<NotificationActionDTO>> {
        // Both this call and getNotificationDetail take only request.id from the
        // InboxDetailRequest.
        return apiService.actOnNotification(request.id)
    }

    override fun getNotificationDetail(request: InboxDetailRequest): Observable<Response<NotificationDetailDTO>> {
        return apiService.getNotificationDetail(request.id)
    }

    override fun getGardeVo(request: RequestCctv): Observable<Response<GardeVoResponseDTO>> {
        return apiService.getGardeVo(request.cctvId)
    }

    override fun getCctvAll(): Observable<Response<CctvResponseDTO>> {
        return apiService.getCctvList()
    }

    override fun getCctvStatus(request: RequestCctv): Observable<Response<CctvResponseDTO>> {
        // Only limit is used; the location and keyword fields of RequestCctv are not sent.
        return apiService.getLatestViewedCctv(request.limit)
    }

    override fun getCctvNearby(request: RequestCctv): Observable<Response<CctvResponseDTO>> {
        // keyword goes through RequestCctv.keywordValid only when non-null; a null keyword is sent
        // as null and keywordValid is not called. All five arguments go by position.
        return apiService.getNearbyCctv(
            request.latitude,
            request.longitude,
            request.limit,
            request.page,
            request.keyword?.let { RequestCctv.keywordValid(it) }
        )
    }

    override fun fetchCctvByLocation(request: RequestCctv): Observable<Response<CctvResponseDTO>> {
        // Same keyword handling as getCctvNearby, with the keyword as the only argument.
        return apiService.getCctv(request.keyword?.let { RequestCctv.keywordValid(it) })
    }

    override fun getCctvByArea(request: RequestCctv): Observable<Response<CctvResponseDTO>> {
        // Same single-keyword call, sent to getCctvFavorites.
        return apiService.getCctvFavorites(request.keyword?.let { RequestCctv.keywordValid(it) })
    }

    override fun getCctvRoute(requestCctv: RequestCctvRoute): Observable<Response<CctvRouteResponseDTO>> {
        // Sends both the route body and the id to updateCctvRoute. The id is passed without the
        // null check that removeCctvRoute applies.
        return apiService.updateCctvRoute(requestCctv.requestBody, requestCctv.id)
    }

    override fun updateCctvFavorite(request: RequestCctvFavorite): Observable<Response<CctvFavoriteResponseDTO>> {
        return apiService.addCctvFavorite(request)
    }

    /**
     * No value is cached. Every call runs `getCctvRoutes()` again.
     */
    override fun getCctvRouteList(): Observable<Response<CctvRouteListResponseDTO>> =
        apiService.getCctvRoutes()

    override fun getCctvRouteDetail(requestCctv: RequestCctvRoute): Observable<Response<CctvRouteResponseDTO>> {
        // Only requestBody is sent, to createCctvRoute; the request's id is not used.
        return apiService.createCctvRoute(requestCctv.requestBody)
    }

    override fun getCctvRouteByName(requestCctv: RequestCctvRoute): Observable<Response<CctvRouteResponseDTO>> {
        // Only the id is sent, to getCctvRouteDetail; requestBody is not used.
        return apiService.getCctvRouteDetail(requestCctv.id)
    }

    override fun removeCctvRoute(requestCctv: RequestCctvRoute): Observable<Response<BaseResponse>> {
        // id is force-unwrapped, so a RequestCctvRoute with a null id throws NullPointerException
        // before any call is built.
        return apiService.deleteCctvRoute(requestCctv.id!!)
    }

    override fun getCctvListV2(request: RequestCctv): Observable<Response<CctvListResponseDTO>> {
        // Coordinates come from strLatitude and strLongitude, not from latitude and longitude as
        // in getCctvNearby. keyword comes first in the argument order here.
        return apiService.searchCctvList(
            request.keyword?.let { RequestCctv.keywordValid(it) },
            request.limit, request.page,
            request.strLatitude, request.strLongitude
        )
    }

    override fun getTransaction(request: TrackingRequest): Observable<Response<TrackingResult>> {
        // The TrackingRequest goes unchanged to locationSource.login, and this is the only method
        // that uses locationSource.
        return locationSource.login(request)
    }
}
