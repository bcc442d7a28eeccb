/*
 * Declares the app's remote operations as one RxJava contract. Each method takes a request model,
 * a bare id or string, a multipart part, a map or nothing, and returns an io.reactivex Observable
 * of Resource<T>, so callers subscribe and then unwrap the Resource to reach the model. Request
 * and response models come from the id.co.obtedex.model packages, while the search, map, nearby
 * and tracking calls use the request package and data.model types. Many methods share identical
 * parameter and return types, so the compiler cannot catch a call to the wrong one of them.
 */
package api

import rx.state.Resource
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.MyLocationData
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
import id.co.obtedex.model.request.location.RequestLocation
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
import id.co.obtedex.model.response.boost.BoostStatus
import id.co.obtedex.model.response.boost.BoostWiFiModel
import id.co.obtedex.model.response.cctv.CctvData
import id.co.obtedex.model.response.cctv.CctvDomainModel
import id.co.obtedex.model.response.cctv.CctvFavoriteDomainModel
import id.co.obtedex.model.response.cctv.CctvRouteData
import id.co.obtedex.model.response.cctv.CctvRouteListDomainModel
import id.co.obtedex.model.response.cctv.v2.CctvItemDomain
import id.co.obtedex.model.response.emailvalidate.EmailValidated
import id.co.obtedex.model.response.historypoint.HistoryPointDomainModel
import id.co.obtedex.model.response.homerewards.SolnoNiaDomainModel
import id.co.obtedex.model.response.inbox.InboxAction
import id.co.obtedex.model.response.inbox.InboxDetail
import id.co.obtedex.model.response.inbox.InboxDomainModel
import id.co.obtedex.model.response.linkweb.LinkWebDataModel
import id.co.obtedex.model.response.login.LoginDomainModel
import id.co.obtedex.model.response.macaddress.MacAddressDomain
import id.co.obtedex.model.response.onesignal.OneSignalDomainModel
import id.co.obtedex.model.response.otp.OtpData
import id.co.obtedex.model.response.password.ChangePasswordDomainModel
import id.co.obtedex.model.response.password.ForgotPasswordDomainModel
import id.co.obtedex.model.response.preferences.PreferenceDomainModel
import id.co.obtedex.model.response.premium.UserIsPremiumDomainModel
import id.co.obtedex.model.response.profile.AvatarDomainModel
import id.co.obtedex.model.response.profile.ProfileDomainModel
import id.co.obtedex.model.response.promotions.PromotionCatalog
import id.co.obtedex.model.response.promotions.PromotionDetailDomainModel
import id.co.obtedex.model.response.promotions.PromotionDomainModel
import id.co.obtedex.model.response.referralcode.CheckCodeDomainModel
import id.co.obtedex.model.response.referralcode.MyCodeDomainModel
import id.co.obtedex.model.response.referralcode.ReferralCodeDomainModel
import id.co.obtedex.model.response.register.RegisterDomainModel
import id.co.obtedex.model.response.rewards.CategoriesDomainModel
import id.co.obtedex.model.response.rewards.PointBalanceDomainModel
import id.co.obtedex.model.response.rewards.PurchaseRewardDomainModel
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import id.co.obtedex.model.response.rewards.RewardDetailDomainModel
import id.co.obtedex.model.response.rewards.RewardHistoryDetailDomainModel
import id.co.obtedex.model.response.rewards.RewardsDomainModel
import id.co.obtedex.model.response.route.RouteResponse
import id.co.obtedex.model.response.token.AnonymousDomainModel
import id.co.obtedex.model.response.version.AppVersionDomainModel
import id.co.obtedex.model.response.wifi.ValidateWiFiModel
import id.co.obtedex.model.response.wifi.WifiCityDomainModel
import id.co.obtedex.model.response.wifi.WifiLocationDomainModel
import data.model.AdsDataModel as AdsDataModel2
import data.model.BeaconsData
import data.model.GamesDataModel
import data.model.TokenDataModel
import request.LinkQuery
import request.QueryRequest
import request.SearchRequest
import request.TrackingRequest
import io.reactivex.Observable
import okhttp3.MultipartBody
import java.util.HashMap

/**
 * Remote calls for the app. Every method returns a Observable wrapping a Resource of the response model,
 * so callers unwrap both layers to reach the data.
 */
interface ApiService {
    /**
     * Here the Resource wraps a List of GamesDataModel directly rather than a single response
     * model, so callers iterate the Resource's data themselves.
     */
    fun getListItems(request: SearchRequest): Observable<Resource<List<GamesDataModel>>>

    /**
     * Takes a LinkQuery from the request package and yields BeaconsData from data.model, not a
     * domain model like the authentication calls below.
     */
    fun getMapInfo(query: LinkQuery): Observable<Resource<BeaconsData>>

    // --- AUTHENTICATION & PROFILE ---
    fun login(parameters: LoginRequest): Observable<Resource<LoginDomainModel>>

    /**
     * Shares its response type, AnonymousDomainModel, with logout below, so both results can be
     * handled by the same code.
     */
    fun getAnonymousToken(parameters: AnonymousTokenRequest): Observable<Resource<AnonymousDomainModel>>

    /**
     * Returns AnonymousDomainModel, the same type getAnonymousToken returns, instead of the
     * BaseResponse that deleteAccount and disconnectLinkWeb return.
     */
    fun logout(parameters: LogoutRequest): Observable<Resource<AnonymousDomainModel>>

    fun getProfile(): Observable<Resource<ProfileDomainModel>>

    /**
     * Returns the same ProfileDomainModel as getProfile, so an update result has the same shape as
     * a fetched profile.
     */
    fun updateProfile(parameters: UpdateProfileRequest): Observable<Resource<ProfileDomainModel>>

    /**
     * registerUser, registerAccount and registerSocial all take a RegisterRequest and return
     * RegisterDomainModel; only the method name tells them apart, so calling the wrong one still
     * compiles.
     */
    fun registerUser(parameters: RegisterRequest): Observable<Resource<RegisterDomainModel>>

    fun registerAccount(parameters: RegisterRequest): Observable<Resource<RegisterDomainModel>>

    fun registerSocial(parameters: RegisterRequest): Observable<Resource<RegisterDomainModel>>

    /**
     * requestOtp and verifyOtp both yield OtpData, the same type UserSession stores through
     * setOtpData and returns from getPendingOtpData.
     */
    fun requestOtp(parameters: OtpRequest): Observable<Resource<OtpData>>

    fun verifyOtp(parameters: VerifyOtpRequest): Observable<Resource<OtpData>>

    /**
     * Both social sign-ins return LoginDomainModel, the type the password login above returns, so
     * one success handler can serve all three.
     */
    fun signInWithGoogle(parameters: SignInGoogleRequest): Observable<Resource<LoginDomainModel>>

    fun signInWithFacebook(parameters: SignInFacebookRequest): Observable<Resource<LoginDomainModel>>

    /**
     * Takes the raw email string rather than a request model.
     */
    fun checkEmail(email: String): Observable<Resource<EmailValidated>>

    /**
     * Takes no argument. removeItem below takes an explicit id instead.
     */
    fun deleteAccount(): Observable<Resource<BaseResponse>>

    /**
     * The caller builds the okhttp MultipartBody.Part, including its form field name and body.
     */
    fun uploadAvatar(file: MultipartBody.Part): Observable<Resource<AvatarDomainModel>>

    /**
     * body is typed Any? and may be null, so nothing at compile time checks what is sent.
     */
    fun checkPremium(body: Any?): Observable<Resource<UserIsPremiumDomainModel>>

    // --- RADIUS & REFERRALS ---
    fun reauthRadius(request: ReauthRadiusRequest): Observable<Resource<BaseResponse>>

    /**
     * Checks a code given as a plain string, while submitReferralCode sends a ReferralCodeRequest
     * instead.
     */
    fun checkReferralCode(referralCode: String): Observable<Resource<CheckCodeDomainModel>>

    fun getMyReferralCode(): Observable<Resource<MyCodeDomainModel>>

    fun submitReferralCode(parameters: ReferralCodeRequest): Observable<Resource<ReferralCodeDomainModel>>

    // --- PREFERENCES & SETTINGS ---
    fun getPreferences(): Observable<Resource<PreferenceDomainModel>>

    /**
     * Returns the same PreferenceDomainModel as getPreferences.
     */
    fun updatePreferences(
        parameters: UpdatePreferenceRequest,
    ): Observable<Resource<PreferenceDomainModel>>

    // --- MAPS & LOCATIONS ---
    fun getNearbyShops(nearby: QueryRequest): Observable<Resource<AdsDataModel2>>

    /**
     * getNearbyItems, getLocationList, getNearbyLocations, getNearbyMarkers and getNearbyStops
     * share getNearbyShops' exact signature, QueryRequest in and AdsDataModel2 out, where
     * AdsDataModel2 is the import alias of data.model.AdsDataModel.
     */
    fun getNearbyItems(nearby: QueryRequest): Observable<Resource<AdsDataModel2>>

    fun getLocationList(nearby: QueryRequest): Observable<Resource<AdsDataModel2>>

    fun getNearbyLocations(nearby: QueryRequest): Observable<Resource<AdsDataModel2>>

    fun getNearbyMarkers(nearby: QueryRequest): Observable<Resource<AdsDataModel2>>

    /**
     * The only nearby call whose Resource wraps a List of AdsDataModel2, so code written for its
     * single-model siblings cannot take its result.
     */
    fun getNearbyPlaces(nearby: QueryRequest): Observable<Resource<List<AdsDataModel2>>>

    fun getNearbyStops(nearby: QueryRequest): Observable<Resource<AdsDataModel2>>

    /**
     * validateWiFi and getBoostStatus below both take a WiFiValidateRequest, so one built request
     * fits either call.
     */
    fun validateWiFi(request: WiFiValidateRequest): Observable<Resource<ValidateWiFiModel>>

    // --- REWARDS & GAMES ---
    fun getPointBalance(): Observable<Resource<PointBalanceDomainModel>>

    /**
     * The reward listing calls each take a RequestRewards, named status here; getRewardsList,
     * getRewardsPage and getRewards also return the same RewardsDomainModel.
     */
    fun getRewardCategories(status: RequestRewards): Observable<Resource<CategoriesDomainModel>>

    fun getRewardsList(status: RequestRewards): Observable<Resource<RewardsDomainModel>>

    fun getSolnoNia(status: RequestRewards): Observable<Resource<SolnoNiaDomainModel>>

    fun getRewardsPage(status: RequestRewards): Observable<Resource<RewardsDomainModel>>

    fun getRewards(status: RequestRewards): Observable<Resource<RewardsDomainModel>>

    /**
     * purchaseReward, getRewardDetail, addRewardFavorite and getRewardHistoryDetail take only a
     * string id.
     */
    fun purchaseReward(id: String): Observable<Resource<PurchaseRewardDomainModel>>

    fun getRewardDetail(id: String): Observable<Resource<RewardDetailDomainModel>>

    /**
     * The id is passed separately from the UseVoucherRequest body, and the result is a bare
     * BaseResponse.
     */
    fun useVoucher(
        id: String,
        parameters: UseVoucherRequest,
    ): Observable<Resource<BaseResponse>>

    fun getRewardHistoryDetail(id: String): Observable<Resource<RewardHistoryDetailDomainModel>>

    // --- PROMOTIONS ---
    fun getPromotionCatalog(type: RequestPromotions): Observable<Resource<PromotionCatalog>>

    /**
     * All three promotion calls take RequestPromotions as type, including getPromotionDetail,
     * which has no separate id parameter.
     */
    fun getPromotions(type: RequestPromotions): Observable<Resource<PromotionDomainModel>>

    fun getPromotionDetail(type: RequestPromotions): Observable<Resource<PromotionDetailDomainModel>>

    /**
     * Sits under the promotions heading but takes a reward id and returns
     * RewardAddFavoriteDomainModel.
     */
    fun addRewardFavorite(id: String): Observable<Resource<RewardAddFavoriteDomainModel>>

    /**
     * Takes a DirectionMapRequest and returns RouteResponse; the CCTV route calls further down use
     * RequestCctvRoute and CctvRouteData instead.
     */
    fun getRoute(direction: DirectionMapRequest): Observable<Resource<RouteResponse>>

    /**
     * Sends a TrackingRequest and yields TokenDataModel from data.model.
     */
    fun getDataList(request: TrackingRequest): Observable<Resource<TokenDataModel>>

    /**
     * version is passed as a String, while UserSession.getLastVersionCode returns an Int.
     */
    fun getAppVersion(version: String): Observable<Resource<AppVersionDomainModel>>

    fun getInbox(inbox: InboxRequest): Observable<Resource<InboxDomainModel>>

    /**
     * getInboxAction and getInboxDetail take the same InboxDetailRequest but return different
     * models, InboxAction and InboxDetail.
     */
    fun getInboxAction(inbox: InboxDetailRequest): Observable<Resource<InboxAction>>

    fun getInboxDetail(inbox: InboxDetailRequest): Observable<Resource<InboxDetail>>

    fun getHistoryPoints(points: HistoryPointRequest): Observable<Resource<HistoryPointDomainModel>>

    // --- PASSWORD & SECURITY ---
    fun forgotPassword(parameters: ForgotPasswordRequest): Observable<Resource<ForgotPasswordDomainModel>>

    fun changePassword(parameters: ChangePasswordRequest): Observable<Resource<ChangePasswordDomainModel>>

    fun removeItem(id: String): Observable<Resource<BaseResponse>>

    // Google In App Purchase
    fun purchaseGoogle(parameters: PurchaseGoogleRequest): Observable<Resource<Boolean>>

    // --- LINK WEB & BEACONS ---
    fun linkWeb(linkWeb: LinkWebRequest): Observable<Resource<BaseResponse>>

    /**
     * The Resource wraps a List of LinkWebDataModel rather than a wrapper model.
     */
    fun getLinkWebList(): Observable<Resource<List<LinkWebDataModel>>>

    /**
     * linkWeb and disconnectLinkWeb both report only a BaseResponse.
     */
    fun disconnectLinkWeb(linkWeb: DisconnectLinkWebRequest): Observable<Resource<BaseResponse>>

    /**
     * Takes the address as a raw string, the same type UserSession.getMacAddress returns.
     */
    fun getMacAddressInfo(address: String): Observable<Resource<MacAddressDomain>>

    fun getMyLocation(request: RequestLocation): Observable<Resource<MyLocationData>>

    /**
     * The CCTV calls from here through getCctvData take RequestCctv; getCctvItem alone returns the
     * v2 CctvItemDomain.
     */
    fun getCctvItem(request: RequestCctv): Observable<Resource<CctvItemDomain>>

    fun getCctvList(request: RequestCctv): Observable<Resource<CctvDomainModel>>

    /**
     * getGardeVo has the same signature as getCctvList, getCctvStatus and updateCctvStatus.
     */
    fun getGardeVo(request: RequestCctv): Observable<Resource<CctvDomainModel>>

    fun getCctvStatus(cctv: RequestCctv): Observable<Resource<CctvDomainModel>>

    fun updateCctvStatus(cctv: RequestCctv): Observable<Resource<CctvDomainModel>>

    fun updateCctv(cctv: RequestCctv): Observable<Resource<BaseResponse>>

    fun getCctvData(cctv: RequestCctv): Observable<Resource<CctvData>>

    /**
     * Favourites use their own RequestCctvFavorite request type.
     */
    fun saveCctvFavorite(cctv: RequestCctvFavorite): Observable<Resource<CctvFavoriteDomainModel>>

    /**
     * getCctvRoute, getCctvRouteInfo and getCctvRouteDetail share RequestCctvRoute in and
     * CctvRouteData out.
     */
    fun getCctvRoute(cctv: RequestCctvRoute): Observable<Resource<CctvRouteData>>

    fun getCctvRouteInfo(cctv: RequestCctvRoute): Observable<Resource<CctvRouteData>>

    /**
     * Takes no argument, like getCctvAll below.
     */
    fun getCctvRouteList(): Observable<Resource<CctvRouteListDomainModel>>

    fun deleteCctvRoute(cctv: RequestCctvRoute): Observable<Resource<BaseResponse>>

    fun getCctvAll(): Observable<Resource<CctvDomainModel>>

    fun getCctvRouteDetail(cctv: RequestCctvRoute): Observable<Resource<CctvRouteData>>

    // --- WIFI LOCATION & SYSTEM ---
    fun getWifiLocation(status: WifiRequest): Observable<Resource<WifiLocationDomainModel>>

    /**
     * getWifiLocation and getWifiCity take the same WifiRequest.
     */
    fun getWifiCity(status: WifiRequest): Observable<Resource<WifiCityDomainModel>>

    fun boostWiFi(status: BoostWiFiRequest): Observable<Resource<BoostWiFiModel>>

    fun getBoostStatus(status: WiFiValidateRequest): Observable<Resource<BoostStatus>>

    /**
     * OneSignal is the push notification service; the request goes out as a OneSignalRequest.
     */
    fun registerOneSignal(data: OneSignalRequest): Observable<Resource<OneSignalDomainModel>>

    // --- MOLADIN COMPONENTS ---
    fun submitMoladinForm(data: MoladinSubmitForm): Observable<Resource<BaseResponse>>

    // --- GENERAL UTILITIES ---
    fun submitData(data: HashMap<String, String>): Observable<Resource<BaseResponse>>
}
