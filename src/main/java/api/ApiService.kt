package api

import common.Resource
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
import data.model.AdsDataModel2
import data.model.BeaconsData
import data.model.GamesDataModel
import data.model.TokenDataModel
import data.request.LinkQuery
import data.request.QueryRequest
import data.request.SearchRequest
import data.request.TrackingRequest
import r20.d_2
import t60.b0_2
import java.util.HashMap

/**
 * Remote calls for the app. Every method returns a d_2 wrapping a Resource of the response model,
 * so callers unwrap both layers to reach the data.
 */
interface ApiService {
    /**
     * Returns a list of models, unlike most calls, which return a single model.
     */
    fun getListItems(request: SearchRequest): d_2<Resource<List<GamesDataModel>>>

    fun getMapInfo(query: LinkQuery): d_2<Resource<BeaconsData>>

    // --- AUTHENTICATION & PROFILE ---
    fun login(parameters: LoginRequest): d_2<Resource<LoginDomainModel>>

    fun getAnonymousToken(parameters: AnonymousTokenRequest): d_2<Resource<AnonymousDomainModel>>

    /**
     * Returns AnonymousDomainModel rather than BaseResponse, the same type getAnonymousToken
     * gives.
     */
    fun logout(parameters: LogoutRequest): d_2<Resource<AnonymousDomainModel>>

    fun getProfile(): d_2<Resource<ProfileDomainModel>>

    fun updateProfile(parameters: UpdateProfileRequest): d_2<Resource<ProfileDomainModel>>

    /**
     * registerUser, registerAccount and registerSocial take the same RegisterRequest and return
     * the same model. Only the name tells them apart here.
     */
    fun registerUser(parameters: RegisterRequest): d_2<Resource<RegisterDomainModel>>

    fun registerAccount(parameters: RegisterRequest): d_2<Resource<RegisterDomainModel>>

    fun registerSocial(parameters: RegisterRequest): d_2<Resource<RegisterDomainModel>>

    fun requestOtp(parameters: OtpRequest): d_2<Resource<OtpData>>

    fun verifyOtp(parameters: VerifyOtpRequest): d_2<Resource<OtpData>>

    fun signInWithGoogle(parameters: SignInGoogleRequest): d_2<Resource<LoginDomainModel>>

    fun signInWithFacebook(parameters: SignInFacebookRequest): d_2<Resource<LoginDomainModel>>

    /**
     * The email is passed as a bare string, not wrapped in a request model.
     */
    fun checkEmail(email: String): d_2<Resource<EmailValidated>>

    /**
     * Takes no argument. deleteAccount_ below takes an explicit id instead.
     */
    fun deleteAccount(): d_2<Resource<BaseResponse>>

    /**
     * The avatar is passed as a b0_2.c_2 value, not as a file path.
     */
    fun uploadAvatar(file: b0_2.c_2): d_2<Resource<AvatarDomainModel>>

    /**
     * The body is typed as Any, so the compiler does not check its shape.
     */
    fun checkPremium(body: Any): d_2<Resource<UserIsPremiumDomainModel>>

    // --- RADIUS & REFERRALS ---
    fun reauthRadius(request: ReauthRadiusRequest): d_2<Resource<BaseResponse>>

    /**
     * Takes the code as a bare string, whereas submitReferralCode sends a request model.
     */
    fun checkReferralCode(referralCode: String): d_2<Resource<CheckCodeDomainModel>>

    fun getMyReferralCode(): d_2<Resource<MyCodeDomainModel>>

    fun submitReferralCode(parameters: ReferralCodeRequest): d_2<Resource<ReferralCodeDomainModel>>

    // --- PREFERENCES & SETTINGS ---
    fun getPreferences(): d_2<Resource<PreferenceDomainModel>>

    /**
     * Sends an UpdatePreferenceRequest and gets back the same model as getPreferences.
     */
    fun updatePreferences(
        parameters: UpdatePreferenceRequest,
    ): d_2<Resource<PreferenceDomainModel>>

    // --- MAPS & LOCATIONS ---
    fun getNearbyShops(nearby: QueryRequest): d_2<Resource<AdsDataModel2>>

    fun getNearbyItems(nearby: QueryRequest): d_2<Resource<AdsDataModel2>>

    fun getNearbyPlaces(nearby: QueryRequest): d_2<Resource<AdsDataModel2>>

    fun getNearbyLocations(nearby: QueryRequest): d_2<Resource<AdsDataModel2>>

    fun getNearbyMarkers(nearby: QueryRequest): d_2<Resource<AdsDataModel2>>

    /**
     * Takes the same query as the nearby calls but returns a list of AdsDataModel2 rather than
     * one.
     */
    fun getLocationList(nearby: QueryRequest): d_2<Resource<List<AdsDataModel2>>>

    fun getNearbyStops(nearby: QueryRequest): d_2<Resource<AdsDataModel2>>

    /**
     * This request model is shared with getBoostStatus.
     */
    fun validateWiFi(request: WiFiValidateRequest): d_2<Resource<ValidateWiFiModel>>

    // --- REWARDS & GAMES ---
    fun getPointBalance(): d_2<Resource<PointBalanceDomainModel>>

    /**
     * All reward listing calls take a RequestRewards, and the parameter is named status in each.
     */
    fun getRewardCategories(status: RequestRewards): d_2<Resource<CategoriesDomainModel>>

    fun getRewardsList(status: RequestRewards): d_2<Resource<RewardsDomainModel>>

    fun getSolnoNia(status: RequestRewards): d_2<Resource<SolnoNiaDomainModel>>

    fun getRewardsPage(status: RequestRewards): d_2<Resource<RewardsDomainModel>>

    fun getRewards(status: RequestRewards): d_2<Resource<RewardsDomainModel>>

    /**
     * Rewards are identified by a string id here, as in getRewardDetail, useVoucher,
     * addRewardFavorite and getRewardHistoryDetail.
     */
    fun purchaseReward(id: String): d_2<Resource<PurchaseRewardDomainModel>>

    fun getRewardDetail(id: String): d_2<Resource<RewardDetailDomainModel>>

    /**
     * The id selects the voucher and UseVoucherRequest carries the body, so both are required.
     */
    fun useVoucher(
        id: String,
        parameters: UseVoucherRequest,
    ): d_2<Resource<BaseResponse>>

    fun getRewardHistoryDetail(id: String): d_2<Resource<RewardHistoryDetailDomainModel>>

    // --- PROMOTIONS ---
    fun getPromotionCatalog(type: RequestPromotions): d_2<Resource<PromotionCatalog>>

    fun getPromotions(type: RequestPromotions): d_2<Resource<PromotionDomainModel>>

    /**
     * The detail is selected through RequestPromotions, not through a string id.
     */
    fun getPromotionDetail(type: RequestPromotions): d_2<Resource<PromotionDetailDomainModel>>

    fun addRewardFavorite(id: String): d_2<Resource<RewardAddFavoriteDomainModel>>

    fun getRoute(direction: DirectionMapRequest): d_2<Resource<RouteResponse>>

    fun getDataList(request: TrackingRequest): d_2<Resource<TokenDataModel>>

    /**
     * The version is passed as a string.
     */
    fun getAppVersion(version: String): d_2<Resource<AppVersionDomainModel>>

    fun getInbox(inbox: InboxRequest): d_2<Resource<InboxDomainModel>>

    /**
     * getInboxAction and getInboxDetail take the same InboxDetailRequest and differ only in the
     * response model.
     */
    fun getInboxAction(inbox: InboxDetailRequest): d_2<Resource<InboxAction>>

    fun getInboxDetail(inbox: InboxDetailRequest): d_2<Resource<InboxDetail>>

    fun getHistoryPoints(points: HistoryPointRequest): d_2<Resource<HistoryPointDomainModel>>

    // --- PASSWORD & SECURITY ---
    fun forgotPassword(parameters: ForgotPasswordRequest): d_2<Resource<ForgotPasswordDomainModel>>

    fun changePassword(parameters: ChangePasswordRequest): d_2<Resource<ChangePasswordDomainModel>>

    /**
     * Takes an id, unlike the argumentless deleteAccount above.
     */
    fun deleteAccount_(id: String): d_2<Resource<BaseResponse>>

    // Google In App Purchase
    fun purchaseGoogle(parameters: PurchaseGoogleRequest): d_2<Resource<Boolean>>

    // --- LINK WEB & BEACONS ---
    fun linkWeb(linkWeb: LinkWebRequest): d_2<Resource<BaseResponse>>

    /**
     * Returns a list and needs no request model.
     */
    fun getLinkWebList(): d_2<Resource<List<LinkWebDataModel>>>

    fun disconnectLinkWeb(linkWeb: DisconnectLinkWebRequest): d_2<Resource<BaseResponse>>

    /**
     * The address is passed as a bare string.
     */
    fun getMacAddressInfo(address: String): d_2<Resource<MacAddressDomain>>

    fun getMyLocation(request: RequestLocation): d_2<Resource<MyLocationData>>

    /**
     * Returns the v2 CctvItemDomain model. The other RequestCctv calls return CctvDomainModel,
     * CctvData or BaseResponse.
     */
    fun getCctvItem(request: RequestCctv): d_2<Resource<CctvItemDomain>>

    fun getCctvList(request: RequestCctv): d_2<Resource<CctvDomainModel>>

    fun getGardeVo(request: RequestCctv): d_2<Resource<CctvDomainModel>>

    fun getCctvStatus(cctv: RequestCctv): d_2<Resource<CctvDomainModel>>

    fun updateCctvStatus(cctv: RequestCctv): d_2<Resource<CctvDomainModel>>

    /**
     * Returns only a BaseResponse, unlike updateCctvStatus, which returns a CctvDomainModel.
     */
    fun updateCctv(cctv: RequestCctv): d_2<Resource<BaseResponse>>

    fun getCctvData(cctv: RequestCctv): d_2<Resource<CctvData>>

    fun saveCctvFavorite(cctv: RequestCctvFavorite): d_2<Resource<CctvFavoriteDomainModel>>

    /**
     * Route calls take RequestCctvRoute, while getCctvRouteList and getCctvAll need no argument.
     */
    fun getCctvRoute(cctv: RequestCctvRoute): d_2<Resource<CctvRouteData>>

    fun getCctvRouteInfo(cctv: RequestCctvRoute): d_2<Resource<CctvRouteData>>

    fun getCctvRouteList(): d_2<Resource<CctvRouteListDomainModel>>

    fun deleteCctvRoute(cctv: RequestCctvRoute): d_2<Resource<BaseResponse>>

    fun getCctvAll(): d_2<Resource<CctvDomainModel>>

    fun getCctvRouteDetail(cctv: RequestCctvRoute): d_2<Resource<CctvRouteData>>

    // --- WIFI LOCATION & SYSTEM ---
    fun getWifiLocation(status: WifiRequest): d_2<Resource<WifiLocationDomainModel>>

    fun getWifiCity(status: WifiRequest): d_2<Resource<WifiCityDomainModel>>

    fun boostWiFi(status: BoostWiFiRequest): d_2<Resource<BoostWiFiModel>>

    /**
     * Takes WiFiValidateRequest, the same model validateWiFi uses, not BoostWiFiRequest.
     */
    fun getBoostStatus(status: WiFiValidateRequest): d_2<Resource<BoostStatus>>

    fun registerOneSignal(data: OneSignalRequest): d_2<Resource<OneSignalDomainModel>>

    // --- MOLADIN COMPONENTS ---
    fun submitMoladinForm(data: MoladinSubmitForm): d_2<Resource<BaseResponse>>

    // --- GENERAL UTILITIES ---
    fun submitData(data: HashMap<String, String>): d_2<Resource<BaseResponse>>
}
