/*
 * Forwards each repository call to the network service. Nearly every method calls exactly one
 * method of api, passes the returned Observable through flatMap with a ready-made mapper value,
 * and wraps the result with ParserUtils.toResource, so callers receive Observable<Resource<T>>.
 * The two exceptions are purchaseGoogle, which skips the wrapper, and checkPremium, which makes no
 * api call when no token is stored. Apart from its two constructor values, the class holds no
 * state. preferences supplies the stored token and the stored coordinates; getSolnoNia,
 * getCctvItem, getNearbyStops and getNearbyPlaces write those coordinates into the caller's
 * request object (into clientInfo for getNearbyStops) before sending it.
 */
package app.remote

import io.reactivex.internal.operators.observable.ObservableJust
import data.model.AdsDataModel as AdsDataModel2
import data.model.BeaconsData
import data.model.GamesDataModel
import data.model.TokenDataModel
import request.LinkQuery
import request.QueryRequest
import request.SearchRequest
import request.TrackingRequest
import app.data.repository.ApiService
import app.dependencies.DependencyContainer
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
import app.dispatch4.ApiResponseMapper
import app.dispatch4.DispatchFunction
import app.dispatch4.ResponseHandler
import app.dispatch4.ResponseHandler2
import app.dispatch4.ResponseMapper
import app.dispatch4.ResponseMapper2
import app.dispatch4.SwitchFunctions
import app.dispatch4.TaggedCallbacks
import okhttp3.MultipartBody
import okhttp3.Protocol
import okhttp3.Request
import io.reactivex.Observable
import api.ApiService as RemoteRepository
import rx.state.Resource
import retrofit2.Response
import app.util.ParserUtils

/**
 * Implements the interface imported under the alias RemoteRepository, which is api.ApiService,
 * while the api field has a different type, app.data.repository.ApiService. The alias keeps the
 * two same-named types apart, and removing it would make the names clash. preferences is reached
 * only through getUserPreferences(), for the token and the latitude and longitude.
 */
class RemoteRepositoryImpl(
    val api: ApiService,
    val preferences: DependencyContainer
) : RemoteRepository {

    /**
     * Each call builds a new chain and this class keeps no results, so calling twice invokes
     * api.getSearchResults twice. The list type comes from the mapper.
     */
    override fun getListItems(request: SearchRequest): Observable<Resource<List<GamesDataModel>>> =
        ParserUtils.toResource(api.getSearchResults(request).flatMap(ApiResponseMapper.typeTwentyThree))

    /**
     * The email string is forwarded to api.validateEmail without any check in this class.
     */
    override fun checkEmail(email: String): Observable<Resource<EmailValidated>> =
        ParserUtils.toResource(api.validateEmail(email).flatMap(ApiResponseMapper.typeTwentyFour))

    override fun forgotPassword(request: ForgotPasswordRequest): Observable<Resource<ForgotPasswordDomainModel>> =
        ParserUtils.toResource(api.forgotPassword(request).flatMap(ResponseHandler.HANDLER_20))

    override fun changePassword(request: ChangePasswordRequest): Observable<Resource<ChangePasswordDomainModel>> =
        ParserUtils.toResource(api.changePassword(request).flatMap(ResponseHandler.HANDLER_24))

    /**
     * Takes no argument and calls api.clearData, so the endpoint's name differs from this
     * method's. The mapper reduces the reply to a plain BaseResponse.
     */
    override fun deleteAccount(): Observable<Resource<BaseResponse>> =
        ParserUtils.toResource(api.clearData().flatMap(ResponseHandler.HANDLER_23))

    override fun getInbox(request: InboxRequest): Observable<Resource<InboxDomainModel>> =
        ParserUtils.toResource(
            api.getNotifications(request).flatMap(TaggedCallbacks.notificationResponseMapper)
        )

    /**
     * getInboxDetail and getInboxAction take the same InboxDetailRequest but call different api
     * methods and mappers, so one request object can feed both calls. Their results differ in
     * type: InboxDetail versus InboxAction.
     */
    override fun getInboxDetail(request: InboxDetailRequest): Observable<Resource<InboxDetail>> =
        ParserUtils.toResource(api.getNotificationDetail(request).flatMap(ResponseMapper2.variant18))

    override fun getInboxAction(request: InboxDetailRequest): Observable<Resource<InboxAction>> =
        ParserUtils.toResource(
            api.getNotificationAction(request).flatMap(TaggedCallbacks.responseMapper)
        )

    /**
     * linkWeb, reauthRadius and disconnectLinkWeb all yield BaseResponse, yet each uses its own
     * mapper. Swapping one mapper for another compiles only if it accepts this api method's
     * response type.
     */
    override fun linkWeb(request: LinkWebRequest): Observable<Resource<BaseResponse>> =
        ParserUtils.toResource(api.linkWeb(request).flatMap(ResponseMapper.baseResponseMapper))

    override fun reauthRadius(request: ReauthRadiusRequest): Observable<Resource<BaseResponse>> =
        ParserUtils.toResource(api.reauthRadius(request).flatMap(ResponseHandler.HANDLER_21))

    /**
     * Takes no argument; the mapper alone turns the reply into a list of LinkWebDataModel.
     */
    override fun getLinkWebList(): Observable<Resource<List<LinkWebDataModel>>> =
        ParserUtils.toResource(api.getLinkWebList().flatMap(DispatchFunction.LINK_WEB_MAPPER))

    override fun disconnectLinkWeb(request: DisconnectLinkWebRequest): Observable<Resource<BaseResponse>> =
        ParserUtils.toResource(api.disconnectLinkWeb(request).flatMap(TaggedCallbacks.checkMapper))

    override fun boostWiFi(request: BoostWiFiRequest): Observable<Resource<BoostWiFiModel>> =
        ParserUtils.toResource(api.boostWifi(request).flatMap(ResponseHandler2.RESPONSE_MAPPER_E))

    /**
     * Reuses WiFiValidateRequest, the type validateWiFi takes, but sends the object itself instead
     * of converting it to a map first.
     */
    override fun getBoostStatus(request: WiFiValidateRequest): Observable<Resource<BoostStatus>> =
        ParserUtils.toResource(api.getBoostStatus(request).flatMap(ResponseHandler2.RESPONSE_MAPPER_A))

    /**
     * Calls api.getLinkedItems with the LinkQuery and maps the reply to BeaconsData, so the
     * endpoint name does not follow this method's.
     */
    override fun getMapInfo(linkQuery: LinkQuery): Observable<Resource<BeaconsData>> =
        ParserUtils.toResource(api.getLinkedItems(linkQuery).flatMap(SwitchFunctions.BEACON_MAPPER))

    /**
     * The HashMap is handed to api.submitMap as given; this class neither checks nor copies its
     * entries.
     */
    override fun submitData(formSubmission: HashMap<String, String>): Observable<Resource<BaseResponse>> =
        ParserUtils.toResource(api.submitMap(formSubmission).flatMap(SwitchFunctions.BASE_RESPONSE_MAPPER))

    override fun getHistoryPoints(request: HistoryPointRequest): Observable<Resource<HistoryPointDomainModel>> =
        ParserUtils.toResource(api.getHistoryPoints(request).flatMap(SwitchFunctions.HISTORY_POINT_MAPPER))

    override fun updatePreferences(request: UpdatePreferenceRequest): Observable<Resource<PreferenceDomainModel>> =
        ParserUtils.toResource(api.updatePreferences(request).flatMap(DispatchFunction.PREFERENCE_MAPPER))

    /**
     * updatePreferences and getPreferences both yield PreferenceDomainModel through different
     * mappers, and getPreferences uses the one named promotionMapper. When changing either, go by
     * the types the compiler checks, not by the mapper names.
     */
    override fun getPreferences(): Observable<Resource<PreferenceDomainModel>> =
        ParserUtils.toResource(api.getPreferences().flatMap(ResponseMapper.promotionMapper))

    override fun getAppVersion(version: String): Observable<Resource<AppVersionDomainModel>> =
        ParserUtils.toResource(api.getAppVersion(version).flatMap(ResponseHandler.HANDLER_19))

    /**
     * getNearbyLocations, getLocationList, getNearbyMarkers, getNearbyItems and getNearbyShops
     * pass the QueryRequest on unchanged. getNearbyStops and getNearbyPlaces first write the
     * stored coordinates into it.
     */
    override fun getNearbyLocations(queryRequest: QueryRequest): Observable<Resource<AdsDataModel2>> =
        ParserUtils.toResource(api.getPagedItems(queryRequest).flatMap(ResponseMapper2.variant14))

    /**
     * rewardsId is forwarded as a plain string. getRewardDetail and purchaseReward take the same
     * kind of id for their own endpoints.
     */
    override fun addRewardFavorite(rewardsId: String): Observable<Resource<RewardAddFavoriteDomainModel>> =
        ParserUtils.toResource(api.addRewardToFavorites(rewardsId).flatMap(DispatchFunction.REWARD_ADD_FAVORITE_MAPPER))

    override fun getRewardCategories(rewards: RequestRewards): Observable<Resource<CategoriesDomainModel>> =
        ParserUtils.toResource(api.getRewardCategories(rewards).flatMap(ResponseHandler2.RESPONSE_MAPPER_F))

    /**
     * The mapper named preferenceMapper is the one that yields AnonymousDomainModel here. The
     * returned token goes to the caller and is not stored by this class.
     */
    override fun getAnonymousToken(request: AnonymousTokenRequest): Observable<Resource<AnonymousDomainModel>> =
        ParserUtils.toResource(api.getAnonymousToken(request).flatMap(ResponseMapper.preferenceMapper))

    /**
     * Logout returns the same AnonymousDomainModel type as getAnonymousToken. Any token in it is
     * left for the caller to keep, since this class stores nothing.
     */
    override fun logout(request: LogoutRequest): Observable<Resource<AnonymousDomainModel>> =
        ParserUtils.toResource(api.logout(request).flatMap(ResponseHandler.HANDLER_25))

    override fun getLocationList(queryRequest: QueryRequest): Observable<Resource<AdsDataModel2>> =
        ParserUtils.toResource(api.getFilteredItems(queryRequest).flatMap(TaggedCallbacks.rewardsResponseMapper))

    // Without a stored token the API is not called; a local non-premium response is returned instead.
    override fun checkPremium(params: Any?): Observable<Resource<UserIsPremiumDomainModel>> =
        if (preferences.getUserPreferences().getToken() != null
        ) ParserUtils.toResource(api.checkPremiumStatus().flatMap(ResponseHandler2.RESPONSE_MAPPER_H))
        else ParserUtils.toResource(ObservableJust(Response.success(UserIsPremiumDomainModel(false), okhttp3.Response.Builder().code(200).message("OK").protocol(Protocol.HTTP_1_1).request(Request.Builder().url("http://localhost/").build()).build())))

    /**
     * The three promotion calls share one RequestPromotions type for catalog, list and detail, and
     * each has its own api method and mapper.
     */
    override fun getPromotionCatalog(request: RequestPromotions): Observable<Resource<PromotionCatalog>> =
        ParserUtils.toResource(api.getPromotionCategories(request).flatMap(SwitchFunctions.CATEGORIES_MAPPER))

    override fun getPromotions(request: RequestPromotions): Observable<Resource<PromotionDomainModel>> =
        ParserUtils.toResource(api.getPromotions(request).flatMap(ResponseMapper.responseMapperNineteen))

    override fun getPromotionDetail(request: RequestPromotions): Observable<Resource<PromotionDetailDomainModel>> =
        ParserUtils.toResource(api.getPromotionDetail(request).flatMap(ApiResponseMapper.typeTwenty))

    /**
     * getRewards, getRewardsPage and getRewardsList all return RewardsDomainModel but call
     * api.searchRewards, api.filterRewards and api.getRewards respectively. getRewardsList, not
     * getRewards, is the one that reaches api.getRewards.
     */
    override fun getRewards(rewards: RequestRewards): Observable<Resource<RewardsDomainModel>> =
        ParserUtils.toResource(api.searchRewards(rewards).flatMap(ResponseHandler2.RESPONSE_MAPPER_D))

    override fun getRewardsPage(rewards: RequestRewards): Observable<Resource<RewardsDomainModel>> =
        ParserUtils.toResource(api.filterRewards(rewards).flatMap(DispatchFunction.REWARDS_MAPPER))

    override fun getRewardsList(rewards: RequestRewards): Observable<Resource<RewardsDomainModel>> =
        ParserUtils.toResource(api.getRewards(rewards).flatMap(TaggedCallbacks.actionMapper))

    override fun getRewardDetail(rewardsId: String): Observable<Resource<RewardDetailDomainModel>> =
        ParserUtils.toResource(api.getRewardDetail(rewardsId).flatMap(ApiResponseMapper.typeSixteen))

    /**
     * historyId selects the reward history entry; useVoucher sends the same kind of id together
     * with a request body.
     */
    override fun getRewardHistoryDetail(historyId: String): Observable<Resource<RewardHistoryDetailDomainModel>> =
        ParserUtils.toResource(api.getRewardHistoryDetail(historyId).flatMap(ResponseMapper.responseMapperSixteen))

    override fun getPointBalance(): Observable<Resource<PointBalanceDomainModel>> =
        ParserUtils.toResource(api.getPointBalance().flatMap(TaggedCallbacks.pointBalanceResponseMapper))

    /**
     * Calls api.getTransaction with the TrackingRequest and yields TokenDataModel, so the method
     * name does not point to the endpoint.
     */
    override fun getDataList(request: TrackingRequest): Observable<Resource<TokenDataModel>> =
        ParserUtils.toResource(api.getTransaction(request).flatMap(ResponseMapper.responseMapperSeventeen))

    /**
     * Both arguments go to api.useVoucher in the same order: the id first, then the body.
     */
    override fun useVoucher(historyId: String, request: UseVoucherRequest): Observable<Resource<BaseResponse>> =
        ParserUtils.toResource(api.useVoucher(historyId, request).flatMap(ApiResponseMapper.typeTwentyTwo))

    override fun purchaseReward(rewardsId: String): Observable<Resource<PurchaseRewardDomainModel>> =
        ParserUtils.toResource(api.purchaseReward(rewardsId).flatMap(ResponseHandler.HANDLER_22))

    /**
     * Overwrites the caller's latitude and longitude with the stored pair, so any coordinates
     * already set on the request are lost, and the caller's object still holds the new values
     * after return.
     */
    override fun getSolnoNia(request: RequestRewards): Observable<Resource<SolnoNiaDomainModel>> {
        request.latitude = preferences.getUserPreferences().getLatitude()
        request.longitude = preferences.getUserPreferences().getLongitude()
        // The two assignments must come before this line because the request is passed here;
        // moving them after it would send the caller's own coordinates.
        return ParserUtils.toResource(api.getSolnoNia(request).flatMap(ResponseMapper2.variant15))
    }

    /**
     * The CCTV names cross over: updateCctvStatus reaches api.getCctvByArea, getCctvStatus reaches
     * api.getCctvNearby, getGardeVo reaches api.getCctvStatus, and getCctvData reaches
     * api.getGardeVo. Trace by the api call, not the method name.
     */
    override fun updateCctvStatus(request: RequestCctv): Observable<Resource<CctvDomainModel>> =
        ParserUtils.toResource(api.getCctvByArea(request).flatMap(ResponseMapper2.variant17))

    override fun getCctvStatus(request: RequestCctv): Observable<Resource<CctvDomainModel>> =
        ParserUtils.toResource(api.getCctvNearby(request).flatMap(SwitchFunctions.CCTV_MAPPER))

    /**
     * Calls api.fetchCctvByLocation. Like the two methods above and getGardeVo below, it yields
     * CctvDomainModel, each through a separate mapper.
     */
    override fun getCctvList(request: RequestCctv): Observable<Resource<CctvDomainModel>> =
        ParserUtils.toResource(api.fetchCctvByLocation(request).flatMap(ResponseMapper2.variant19))

    override fun getGardeVo(request: RequestCctv): Observable<Resource<CctvDomainModel>> =
        ParserUtils.toResource(api.getCctvStatus(request).flatMap(ResponseMapper.responseMapperEighteen))

    /**
     * Same in-place overwrite as getSolnoNia, but on the string-named fields strLatitude and
     * strLongitude. The caller's RequestCctv is changed.
     */
    override fun getCctvItem(request: RequestCctv): Observable<Resource<CctvItemDomain>> {
        // The same getters feed latitude and longitude in getSolnoNia, and strLatitude and
        // strLongitude here, so both pairs of fields must accept the type those getters return.
        request.strLatitude = preferences.getUserPreferences().getLatitude()
        request.strLongitude = preferences.getUserPreferences().getLongitude()
        return ParserUtils.toResource(api.getCctvListV2(request).flatMap(ResponseHandler2.RESPONSE_MAPPER_C))
    }

    /**
     * Takes no request, unlike the RequestCctv-based queries above, but shares their
     * CctvDomainModel result type.
     */
    override fun getCctvAll(): Observable<Resource<CctvDomainModel>> =
        ParserUtils.toResource(api.getCctvAll().flatMap(ResponseHandler.HANDLER_17))

    /**
     * Calls api.removeCctvRoute; the mapper named INSTANCE_24 yields the BaseResponse.
     */
    override fun deleteCctvRoute(request: RequestCctvRoute): Observable<Resource<BaseResponse>> =
        ParserUtils.toResource(api.removeCctvRoute(request).flatMap(SwitchFunctions.INSTANCE_24))

    /**
     * Saving a favorite goes through api.updateCctvFavorite and yields CctvFavoriteDomainModel.
     */
    override fun saveCctvFavorite(request: RequestCctvFavorite): Observable<Resource<CctvFavoriteDomainModel>> =
        ParserUtils.toResource(api.updateCctvFavorite(request).flatMap(ResponseMapper2.variant22))

    override fun getCctvRouteList(): Observable<Resource<CctvRouteListDomainModel>> =
        ParserUtils.toResource(api.getCctvRouteList().flatMap(SwitchFunctions.CCTV_ROUTE_LIST_MAPPER))

    /**
     * The route calls cross too: getCctvRouteDetail reaches api.getCctvRouteByName, and
     * getCctvRouteInfo reaches api.getCctvRouteDetail. All three take RequestCctvRoute and return
     * CctvRouteData.
     */
    override fun getCctvRoute(request: RequestCctvRoute): Observable<Resource<CctvRouteData>> =
        ParserUtils.toResource(api.getCctvRoute(request).flatMap(ResponseMapper2.variant23))

    override fun getCctvRouteDetail(request: RequestCctvRoute): Observable<Resource<CctvRouteData>> =
        ParserUtils.toResource(api.getCctvRouteByName(request).flatMap(ResponseMapper2.variant20))

    override fun getCctvRouteInfo(request: RequestCctvRoute): Observable<Resource<CctvRouteData>> =
        ParserUtils.toResource(api.getCctvRouteDetail(request).flatMap(DispatchFunction.CCTV_ROUTE_MAPPER))

    override fun updateCctv(request: RequestCctv): Observable<Resource<BaseResponse>> =
        ParserUtils.toResource(api.updateCctv(request).flatMap(ApiResponseMapper.typeFifteen))

    override fun getCctvData(request: RequestCctv): Observable<Resource<CctvData>> =
        ParserUtils.toResource(api.getGardeVo(request).flatMap(DispatchFunction.CCTV_DETAIL_MAPPER))

    /**
     * The same WifiRequest can drive both the city lookup and the location lookup; only the api
     * method and the mapper differ.
     */
    override fun getWifiCity(wifiRequest: WifiRequest): Observable<Resource<WifiCityDomainModel>> =
        ParserUtils.toResource(api.getWifiCities(wifiRequest).flatMap(ResponseHandler.HANDLER_15))

    override fun getWifiLocation(wifiRequest: WifiRequest): Observable<Resource<WifiLocationDomainModel>> =
        ParserUtils.toResource(api.getWifiLocations(wifiRequest).flatMap(ResponseHandler.HANDLER_16))

    /**
     * with(WiFiValidateRequest) makes the companion object an implicit receiver while
     * request.toMap() runs. The api then receives the resulting map, not the request object.
     */
    override fun validateWiFi(request: WiFiValidateRequest): Observable<Resource<ValidateWiFiModel>> =
        ParserUtils.toResource(api.validateWifi(with(WiFiValidateRequest) { request.toMap() }).flatMap(ApiResponseMapper.typeTwentyOne))

    /**
     * Requesting and verifying an OTP both yield OtpData; verifyOtp uses the mapper named
     * anonymousMapper.
     */
    override fun requestOtp(request: OtpRequest): Observable<Resource<OtpData>> =
        ParserUtils.toResource(api.requestOtp(request).flatMap(ResponseHandler2.RESPONSE_MAPPER_I))

    override fun verifyOtp(request: VerifyOtpRequest): Observable<Resource<OtpData>> =
        ParserUtils.toResource(api.verifyOtp(request).flatMap(ResponseMapper.anonymousMapper))

    /**
     * login, signInWithFacebook and signInWithGoogle all yield LoginDomainModel, each from its own
     * api method and mapper.
     */
    override fun login(request: LoginRequest): Observable<Resource<LoginDomainModel>> =
        ParserUtils.toResource(api.login(request).flatMap(ResponseMapper2.variant16))

    /**
     * Three registration paths share RegisterRequest: registerUser reaches api.register,
     * registerAccount reaches api.registerUser, and registerSocial reaches api.signUp. The
     * repository and api names do not line up.
     */
    override fun registerUser(request: RegisterRequest): Observable<Resource<RegisterDomainModel>> =
        ParserUtils.toResource(api.register(request).flatMap(SwitchFunctions.REGISTER_MAPPER_16))

    override fun registerAccount(request: RegisterRequest): Observable<Resource<RegisterDomainModel>> =
        ParserUtils.toResource(api.registerUser(request).flatMap(SwitchFunctions.REGISTER_MAPPER_19))

    /**
     * getProfile reads through api.fetchProfile with the mapper named UPDATE_PROFILE_MAPPER, while
     * updateProfile uses PROFILE_UPDATE_MAPPER. These are distinct values, so keep them apart when
     * editing.
     */
    override fun getProfile(): Observable<Resource<ProfileDomainModel>> =
        ParserUtils.toResource(api.fetchProfile().flatMap(DispatchFunction.UPDATE_PROFILE_MAPPER))

    override fun getMyReferralCode(): Observable<Resource<MyCodeDomainModel>> =
        ParserUtils.toResource(api.getMyReferralCode().flatMap(TaggedCallbacks.referralCodeMapper))

    override fun checkReferralCode(code: String): Observable<Resource<CheckCodeDomainModel>> =
        ParserUtils.toResource(api.checkReferralCode(code).flatMap(TaggedCallbacks.extractorFactory))

    /**
     * Submitting a referral code calls api.generateReferralCode, while checkReferralCode sends
     * only the code string.
     */
    override fun submitReferralCode(request: ReferralCodeRequest): Observable<Resource<ReferralCodeDomainModel>> =
        ParserUtils.toResource(api.generateReferralCode(request).flatMap(SwitchFunctions.REFERRAL_CODE_MAPPER))

    override fun registerSocial(request: RegisterRequest): Observable<Resource<RegisterDomainModel>> =
        ParserUtils.toResource(api.signUp(request).flatMap(ApiResponseMapper.typeNineteen))

    /**
     * The directions request is forwarded as is; the mapper named cctvMapper yields the
     * RouteResponse.
     */
    override fun getRoute(request: DirectionMapRequest): Observable<Resource<RouteResponse>> =
        ParserUtils.toResource(api.getRoute(request).flatMap(ResponseMapper.cctvMapper))

    override fun updateProfile(request: UpdateProfileRequest): Observable<Resource<ProfileDomainModel>> =
        ParserUtils.toResource(api.updateProfile(request).flatMap(DispatchFunction.PROFILE_UPDATE_MAPPER))

    /**
     * Uses the same companion-receiver pattern as validateWiFi: the RequestLocation is turned into
     * a map before the api call.
     */
    override fun getMyLocation(request: RequestLocation): Observable<Resource<MyLocationData>> =
        ParserUtils.toResource(api.getLocation(with(RequestLocation) { request.toMap() }).flatMap(ResponseMapper2.variant21))

    /**
     * The multipart part is built by the caller; this method only forwards it.
     */
    override fun uploadAvatar(part: MultipartBody.Part): Observable<Resource<AvatarDomainModel>> =
        ParserUtils.toResource(api.uploadAvatar(part).flatMap(ResponseHandler2.RESPONSE_MAPPER_J))

    override fun signInWithFacebook(request: SignInFacebookRequest): Observable<Resource<LoginDomainModel>> =
        ParserUtils.toResource(api.signInWithFacebook(request).flatMap(ApiResponseMapper.typeEighteen))

    override fun signInWithGoogle(request: SignInGoogleRequest): Observable<Resource<LoginDomainModel>> =
        ParserUtils.toResource(api.signInWithGoogle(request).flatMap(ApiResponseMapper.typeFourteen))

    override fun getNearbyMarkers(queryRequest: QueryRequest): Observable<Resource<AdsDataModel2>> =
        ParserUtils.toResource(api.getItemsByQuery(queryRequest).flatMap(ResponseHandler.HANDLER_18))

    /**
     * apply returns queryRequest itself, so the caller's object is both changed and sent.
     */
    override fun getNearbyStops(queryRequest: QueryRequest): Observable<Resource<AdsDataModel2>> =
        ParserUtils.toResource(api.getItem(queryRequest.apply {
            // With the safe calls, both assignments are skipped when clientInfo is null, and the
            // request goes out without coordinates from here and without an exception.
            clientInfo?.latitude = preferences.getUserPreferences().getLatitude()
            clientInfo?.longitude = preferences.getUserPreferences().getLongitude()
        }).flatMap(DispatchFunction.ADS_DETAIL_MAPPER))

    override fun getNearbyItems(queryRequest: QueryRequest): Observable<Resource<AdsDataModel2>> =
        ParserUtils.toResource(api.getItemsByFilter(queryRequest).flatMap(ResponseHandler2.RESPONSE_MAPPER_B))

    override fun registerOneSignal(request: OneSignalRequest): Observable<Resource<OneSignalDomainModel>> =
        ParserUtils.toResource(api.registerOneSignal(request).flatMap(ResponseMapper2.variant13))

    /**
     * dataId is forwarded to api.removeItem as given.
     */
    override fun removeItem(dataId: String): Observable<Resource<BaseResponse>> =
        ParserUtils.toResource(api.removeItem(dataId).flatMap(TaggedCallbacks.baseMapper))

    /**
     * The string parameter orderFiles is passed to api.getMacAddress unchanged.
     */
    override fun getMacAddressInfo(orderFiles: String): Observable<Resource<MacAddressDomain>> =
        ParserUtils.toResource(api.getMacAddress(orderFiles).flatMap(DispatchFunction.MAC_ADDRESS_MAPPER))

    /**
     * Unlike getNearbyStops, this writes the coordinates on queryRequest's own latitude and
     * longitude, not under clientInfo, and its mapper yields a list.
     */
    override fun getNearbyPlaces(queryRequest: QueryRequest): Observable<Resource<List<AdsDataModel2>>> =
        ParserUtils.toResource(api.getItemList(queryRequest.apply {
            // No null guard is needed here, because these properties belong to the non-null
            // queryRequest receiver of apply.
            latitude = preferences.getUserPreferences().getLatitude()
            longitude = preferences.getUserPreferences().getLongitude()
        }).flatMap(ApiResponseMapper.typeSeventeen))

    /**
     * The only method not wrapped in ParserUtils.toResource. Whatever `.b()` returns with this
     * mapper is handed back unchanged, so that mapper must itself yield Observable<Resource<Boolean>>.
     * Adding the wrapper here, or removing it elsewhere, changes the return type.
     */
    override fun purchaseGoogle(request: PurchaseGoogleRequest): Observable<Resource<Boolean>> =
        api.purchaseWithGoogle(request).flatMap(ResponseHandler2.RESPONSE_MAPPER_G)

    /**
     * The form is forwarded as is; its mapper, verifyOtpMapper, is used by no other method in this
     * class.
     */
    override fun submitMoladinForm(request: MoladinSubmitForm): Observable<Resource<BaseResponse>> =
        ParserUtils.toResource(api.submitMoladinForm(request).flatMap(ResponseMapper.verifyOtpMapper))

    /**
     * Like the other unchanged QueryRequest calls, this one calls api.getItemsByCategory, here
     * through the mapper named inboxMapper.
     */
    override fun getNearbyShops(queryRequest: QueryRequest): Observable<Resource<AdsDataModel2>> =
        ParserUtils.toResource(api.getItemsByCategory(queryRequest).flatMap(TaggedCallbacks.inboxMapper))

}
