/*
 * Declares the remote calls the data layer can make. Each call takes a request model, a bare
 * String, a string map, a multipart part or nothing, and returns an RxJava Observable that wraps a
 * Retrofit Response around a response model. Because the payload sits inside Response, a caller
 * reads the HTTP status through code() or isSuccessful() and must treat body() as nullable before
 * touching the model. The methods declare no shared state and no required order of calls. Many of
 * them share identical parameter and return types, so the compiler cannot catch a call made to the
 * wrong one.
 */
package app.data.repository

import ads.model.AdsData
import ads.model.AdsSingleResponse
import api.response.ApiResponse
import app.beacon.BeaconsDataDTO
import request.LinkQuery
import request.QueryRequest
import request.SearchRequest
import request.TrackingRequest
import app.model.tracking.TrackingResult
import app.model.user.GameData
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
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Every member is abstract, so each implementation, and each test fake, must define all of these
 * methods before it compiles.
 */
interface ApiService {

    /**
     * Returns the same LoginResponseDTO as signInWithFacebook and signInWithGoogle, so one piece
     * of result-handling code can serve all three sign-in paths.
     */
    fun login(request: LoginRequest): Observable<Response<LoginResponseDTO>>

    fun updateCctv(request : RequestCctv): Observable<Response<BaseResponse>>

    /**
     * Reads PreferenceResponseDTO, the same type updatePreferences returns. A caller can therefore
     * refresh its state from either the read or the update result.
     */
    fun getPreferences(): Observable<Response<PreferenceResponseDTO>>

    fun updatePreferences(request: UpdatePreferenceRequest): Observable<Response<PreferenceResponseDTO>>

    /**
     * Takes the same RequestCctv as updateCctv, getCctvStatus and the other camera lookups, but
     * returns the v2 CctvListResponseDTO rather than CctvResponseDTO. Parsing code written for one
     * of these does not fit the other.
     */
    fun getCctvListV2(request : RequestCctv): Observable<Response<CctvListResponseDTO>>

    /**
     * Has exactly the same signature as getCctvRouteByName and getCctvRouteDetail, so swapping one
     * for another still builds. removeCctvRoute takes the same request but returns only a
     * BaseResponse.
     */
    fun getCctvRoute(route : RequestCctvRoute): Observable<Response<CctvRouteResponseDTO>>

    fun updateCctvFavorite(request : RequestCctvFavorite): Observable<Response<CctvFavoriteResponseDTO>>

    /**
     * The body is an untyped HashMap, so the compiler checks neither key names nor values. The
     * same holds for validateWifi, while getLocation accepts any read-only Map.
     */
    fun submitMap(requestBody: HashMap<String, String>): Observable<Response<BaseResponse>>

    fun getHistoryPoints(request: HistoryPointRequest): Observable<Response<HistoryPointResponseDTO>>

    /**
     * Has the same request and response types as filterRewards and searchRewards; only the method
     * chosen tells them apart. getRewardCategories and getSolnoNia also take RequestRewards but
     * return different models.
     */
    fun getRewards(request: RequestRewards): Observable<Response<RewardsResponseDTO>>

    fun forgotPassword(requestBody: ForgotPasswordRequest): Observable<Response<ForgotPasswordResponseDTO>>

    fun getNotifications(request: InboxRequest): Observable<Response<NotificationResponseDTO>>

    /**
     * Takes no arguments, so which referral code comes back cannot be chosen through this
     * signature.
     */
    fun getMyReferralCode(): Observable<Response<MyReferralCodeDTO>>

    fun generateReferralCode(request: ReferralCodeRequest): Observable<Response<ReferralCodeResponseDTO>>

    fun getPromotions(requestPromotions: RequestPromotions): Observable<Response<PromotionResponseDTO>>

    /**
     * register, registerUser and signUp share the same request and response types. The
     * compiler can't tell them apart, so swapping one call for another still builds; only the
     * method chosen decides which operation runs.
     */
    fun register(requestBody: RegisterRequest): Observable<Response<RegisterResponseDTO>>

    fun requestOtp(requestBody: OtpRequest): Observable<Response<OtpResponseDTO>>

    fun verifyOtp(requestBody: VerifyOtpRequest): Observable<Response<VerifyOtpResponseDTO>>

    fun logout(requestBody: LogoutRequest): Observable<Response<LogoutResponseDTO>>

    fun signInWithFacebook(requestBody: SignInFacebookRequest): Observable<Response<LoginResponseDTO>>

    /**
     * The voucher id and the body are separate arguments, and because the id is a plain String any
     * value compiles.
     */
    fun useVoucher(id: String, body: UseVoucherRequest): Observable<Response<BaseResponse>>

    /**
     * Takes a bare String id, as do getRewardDetail, getRewardHistoryDetail and purchaseReward. A
     * history id passed where a reward id is meant therefore still compiles.
     */
    fun addRewardToFavorites(id: String): Observable<Response<RewardAddFavoriteResponseDTO>>

    fun registerUser(requestBody: RegisterRequest): Observable<Response<RegisterResponseDTO>>

    fun signUp(requestBody: RegisterRequest): Observable<Response<RegisterResponseDTO>>

    /**
     * Returns UpdateProfileResponseDTO, the same type updateProfile returns, so fetched and
     * updated profiles are read the same way.
     */
    fun fetchProfile(): Observable<Response<UpdateProfileResponseDTO>>

    /**
     * The version is passed as a plain String, so its format is not checked by the type.
     */
    fun getAppVersion(version: String): Observable<Response<AppVersionResponseDTO>>

    fun getPromotionDetail(requestBody: RequestPromotions): Observable<Response<PromotionDetailDTO>>

    fun reauthRadius(requestBody: ReauthRadiusRequest): Observable<Response<BaseResponse>>

    fun disconnectLinkWeb(
        request: DisconnectLinkWebRequest
    ): Observable<Response<BaseResponse>>

    fun filterRewards(request: RequestRewards): Observable<Response<RewardsResponseDTO>>

    fun searchRewards(request: RequestRewards): Observable<Response<RewardsResponseDTO>>

    fun getPromotionCategories(requestBody: RequestPromotions): Observable<Response<CategoriesResponseDTO>>

    fun getNotificationDetail(requestBody : InboxDetailRequest): Observable<Response<NotificationDetailDTO>>

    fun getPointBalance(): Observable<Response<PointBalanceResponseDTO>>

    /**
     * Takes no arguments and yields only a BaseResponse, so the caller learns the outcome but
     * receives no data back.
     */
    fun clearData(): Observable<Response<BaseResponse>>

    fun getCctvStatus(request : RequestCctv): Observable<Response<CctvResponseDTO>>

    fun getGardeVo(request : RequestCctv): Observable<Response<GardeVoResponseDTO>>

    /**
     * Despite the name, the parameter is a raw String rather than a request model, unlike
     * generateReferralCode, which takes ReferralCodeRequest.
     */
    fun checkReferralCode(request: String): Observable<Response<CheckCodeResponseDTO>>

    fun submitMoladinForm(body: MoladinSubmitForm): Observable<Response<BaseResponse>>

    fun getRewardCategories(request: RequestRewards): Observable<Response<RewardCategoriesResponseDTO>>

    fun validateEmail(email:String):Observable<Response<EmailValidatedResponseDTO>>

    fun getCctvNearby(request : RequestCctv): Observable<Response<CctvResponseDTO>>

    fun linkWeb(request : LinkWebRequest): Observable<Response<BaseResponse>>

    fun getCctvRouteByName(routeName: RequestCctvRoute): Observable<Response<CctvRouteResponseDTO>>

    fun getCctvRouteDetail(route : RequestCctvRoute): Observable<Response<CctvRouteResponseDTO>>

    /**
     * Wraps BeaconsDataDTO in the generic ApiResponse envelope, the same envelope the ad and
     * search calls below use with other payloads.
     */
    fun getLinkedItems(query: LinkQuery): Observable<Response<ApiResponse<BeaconsDataDTO>>>

    fun getCctvRouteList(): Observable<Response<CctvRouteListResponseDTO>>

    fun fetchCctvByLocation(request : RequestCctv): Observable<Response<CctvResponseDTO>>

    /**
     * Takes a TrackingRequest and yields a TrackingResult directly inside Response, with no
     * ApiResponse envelope.
     */
    fun getTransaction(trackingRequest: TrackingRequest): Observable<Response<TrackingResult>>

    fun getSolnoNia(request: RequestRewards): Observable<Response<SolnoNiaResponseDTO>>

    fun checkPremiumStatus():Observable<Response<UserIsPremiumDTO>>

    fun getNotificationAction(requestBody: InboxDetailRequest): Observable<Response<NotificationActionDTO>>

    /**
     * The part is nullable, so a call without a file compiles.
     */
    fun uploadAvatar(file: MultipartBody.Part?): Observable<Response<UpdateAvatarResponseDTO>>

    fun updateProfile(body: UpdateProfileRequest): Observable<Response<UpdateProfileResponseDTO>>

    /**
     * Options come as a read-only Map of strings, so any Map implementation is accepted, unlike
     * the HashMap that submitMap and validateWifi require.
     */
    fun getLocation(options: Map<String, String>): Observable<Response<LocationResponse>>

    fun removeCctvRoute(request: RequestCctvRoute): Observable<Response<BaseResponse>>

    /**
     * getPagedItems, getFilteredItems, getItemsByQuery, getItemsByCategory and getItemsByFilter
     * all share this exact signature, so only the method name selects the operation.
     */
    fun getPagedItems (condition: QueryRequest):Observable<Response<ApiResponse<AdsData>>>

    fun getFilteredItems (condition: QueryRequest):Observable<Response<ApiResponse<AdsData>>>

    /**
     * Unlike the other QueryRequest calls, the ApiResponse here carries a List of AdsData instead
     * of a single AdsData.
     */
    fun getItemList (condition: QueryRequest):Observable<Response<ApiResponse<List<AdsData>>>>

    /**
     * Returns AdsSingleResponse directly rather than inside ApiResponse, so it cannot share the
     * envelope handling used by its neighbours.
     */
    fun getItem (condition: QueryRequest): Observable<Response<AdsSingleResponse>>

    fun getItemsByQuery (condition: QueryRequest):Observable<Response<ApiResponse<AdsData>>>

    fun getItemsByCategory (condition: QueryRequest):Observable<Response<ApiResponse<AdsData>>>

    fun getItemsByFilter (condition: QueryRequest):Observable<Response<ApiResponse<AdsData>>>

    /**
     * Takes a bare String named condition, not a QueryRequest like the calls above it.
     */
    fun removeItem (condition: String): Observable<Response<BaseResponse>>

    /**
     * The ApiResponse payload is a List of GameData, built from a SearchRequest rather than a
     * QueryRequest.
     */
    fun getSearchResults(request: SearchRequest): Observable<Response<ApiResponse<List<GameData>>>>

    fun getRewardDetail(id: String): Observable<Response<RewardDetailResponseDTO>>

    /**
     * Takes an AnonymousTokenRequest and returns AnonymousResponseDTO, the only call here that
     * uses either type.
     */
    fun getAnonymousToken(request : AnonymousTokenRequest) : Observable<Response<AnonymousResponseDTO>>

    fun getRewardHistoryDetail(id: String): Observable<Response<RewardHistoryDetailResponseDTO>>

    /**
     * The payload type is Void, so body() is always null even on success; the outcome can only be
     * read from the status code.
     */
    fun purchaseWithGoogle(requestBody: PurchaseGoogleRequest):Observable<Response<Void>>

    fun purchaseReward(id: String): Observable<Response<PurchaseRewardResponseDTO>>

    fun signInWithGoogle(requestBody: SignInGoogleRequest):Observable<Response<LoginResponseDTO>>

    fun getLinkWebList():Observable<Response<LinkWebResponseDTO>>

    /**
     * The parameter keeps its snake_case name, so a Kotlin named argument must be written
     * mac_addr.
     */
    fun getMacAddress(mac_addr: String): Observable<Response<MacAddressResponseDTO>>

    fun getRoute(request : DirectionMapRequest) : Observable<Response<RouteResponse>>

    /**
     * Has the same signature as getCctvStatus, getCctvNearby and fetchCctvByLocation, so mixing
     * them up compiles. getCctvAll returns the same type with no request.
     */
    fun getCctvByArea(request : RequestCctv) : Observable<Response<CctvResponseDTO>>

    fun getCctvAll() : Observable<Response<CctvResponseDTO>>

    fun boostWifi(requestBody: BoostWiFiRequest): Observable<Response<BoostWiFiResponseDTO>>

    /**
     * The parameter is named boostWiFiRequest but its type is WiFiValidateRequest, not the
     * BoostWiFiRequest that boostWifi takes. The two requests are not interchangeable.
     */
    fun getBoostStatus(boostWiFiRequest: WiFiValidateRequest): Observable<Response<BoostStatusResponseDTO>>

    /**
     * Takes the same WifiRequest as getWifiLocations, but returns WifiCityResponseDTO instead of
     * WifiLocationResponseDTO.
     */
    fun getWifiCities(options: WifiRequest): Observable<Response<WifiCityResponseDTO>>

    fun registerOneSignal(oneSignalRequest: OneSignalRequest): Observable<Response<OneSignalResponseDTO>>

    fun getWifiLocations(wifiRequest: WifiRequest): Observable<Response<WifiLocationResponseDTO>>

    /**
     * The options are a HashMap of strings, so the compiler does not check which fields are sent.
     */
    fun validateWifi(options: HashMap<String, String>): Observable<Response<WifiValidateResponse>>

    /**
     * Takes a typed ChangePasswordRequest, separate from the ForgotPasswordRequest used by
     * forgotPassword.
     */
    fun changePassword(requestBody: ChangePasswordRequest):Observable<Response<ChangePasswordResponseDTO>>
}
