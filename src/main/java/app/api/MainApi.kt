package app.api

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
import id.co.obtedex.model.request.VerifyOtpRequest
import id.co.obtedex.model.request.cctv.RequestCctvFavorite
import id.co.obtedex.model.request.cctv.RequestCctvRouteData
import id.co.obtedex.model.request.login.SignInFacebookRequest
import id.co.obtedex.model.request.login.SignInGoogleRequest
import id.co.obtedex.model.request.logout.LogoutRequest
import id.co.obtedex.model.request.moladin.MoladinSubmitForm
import id.co.obtedex.model.request.onesignal.OneSignalRequest
import id.co.obtedex.model.request.password.ChangePasswordRequest
import id.co.obtedex.model.request.password.ForgotPasswordRequest
import id.co.obtedex.model.request.preferences.UpdatePreferenceRequest
import id.co.obtedex.model.request.profile.UpdateProfileRequest
import id.co.obtedex.model.request.purchase.PurchaseGoogleRequest
import id.co.obtedex.model.request.register.RegisterRequest
import id.co.obtedex.model.request.rewards.UseVoucherRequest

import java.util.HashMap

import r20.d_2

import r70.a_2
import r70.b_2
import r70.c_2
import r70.e_2
import r70.f_2
import r70.l_2
import r70.o_2
import r70.p_2
import r70.q_2
import r70.s_2
import r70.t_2
import r70.u_2

import retrofit2.Response

import t60.b0_2

/**
 * Every call returns a retrofit2 Response inside d_2, so body() is null unless isSuccessful is
 * true. Any error payload is read from errorBody().
 */
interface MainApi {
    @o_2("register")
    fun register(@a_2 registerRequest: RegisterRequest): d_2<Response<RegisterResponseDTO>>

    /**
     * All three register paths send the same RegisterRequest body. Only the path tells the server
     * which sign-up route is used.
     */
    @o_2("register/facebook")
    fun registerFacebook(@a_2 registerRequest: RegisterRequest): d_2<Response<RegisterResponseDTO>>

    @o_2("register/google")
    fun registerGoogle(@a_2 registerRequest: RegisterRequest): d_2<Response<RegisterResponseDTO>>

    /**
     * Every method here that sends c_2 fields also carries e_2. Keep the two together when adding
     * or changing such a method.
     */
    @e_2
    @o_2("register/validate")
    fun validateEmailRegistration(@c_2("email") email: String): d_2<Response<EmailValidatedResponseDTO>>

    @o_2("token")
    fun getAnonymousToken(@a_2 anonymousTokenRequest: AnonymousTokenRequest): d_2<Response<AnonymousResponseDTO>>

    /**
     * No key names are fixed for the boost and validate calls. The map the caller builds is the
     * whole key set, so every required entry must be put there.
     */
    @f_2("v1/wifi/boost-status")
    fun getWifiBoostStatus(@u_2 map: HashMap<String, String>): d_2<Response<BoostStatusResponseDTO>>

    @e_2
    @o_2("mikrotik/login")
    fun loginMikrotik(@c_2("ip_address") ipAddress: String, @c_2("mac_address") macAddress: String): d_2<Response<BaseResponse>>

    /**
     * This id is the kind that users/rewards/{user_reward_id}/redeem takes, not the
     * rewards/{reward_id} id used by getRewardDetail.
     */
    @f_2("users/rewards/{id}")
    fun getRewardHistoryDetail(@s_2("id") userRewardId: String): d_2<Response<RewardHistoryDetailResponseDTO>>

    @o_2("v1/wifi/boost")
    fun boostWifi(@u_2 map: HashMap<String, String>): d_2<Response<BoostWiFiResponseDTO>>

    @f_2("v1/wifi/validate")
    fun validateWifi(@u_2 map: HashMap<String, String>): d_2<Response<WifiValidateResponse>>

    @f_2("devices/mac_address")
    fun getMacAddress(@t_2("ip") ipAddress: String): d_2<Response<MacAddressResponseDTO>>

    @o_2("v1/one-signal-token")
    fun updateOneSignalToken(@a_2 oneSignalRequest: OneSignalRequest): d_2<Response<OneSignalResponseDTO>>

    @o_2("app_version/")
    fun getAppVersion(@t_2("type") type: String): d_2<Response<AppVersionResponseDTO>>

    //cctv
    @f_2("cctv/{id}")
    fun getGardeVo(@s_2("id") id: String): d_2<Response<GardeVoResponseDTO>>

    /**
     * getNearbyCctv, getCctv and getCctvList all hit "cctv" and parse CctvResponseDTO. They differ
     * only in which query values they attach. Here the coordinates are Doubles, while other calls
     * take them as strings the caller has already formatted.
     */
    @f_2("cctv")
    fun getNearbyCctv(
        @t_2("latitude") latitude: Double,
        @t_2("longitude") longitude: Double,
        @t_2("limit") limit: Int, @t_2("page") page: Int,
        @t_2("name") cctvName: String
    ): d_2<Response<CctvResponseDTO>>

    @f_2("cctv")
    fun getCctv(
        @t_2("name") name: String
    ): d_2<Response<CctvResponseDTO>>

    @o_2("/api/cctv/{id}/reach")
    fun reportCctvReach(@s_2("id") userReachId: String): d_2<Response<BaseResponse>>
    
    @f_2("cctv")
    fun getCctvList(): d_2<Response<CctvResponseDTO>>

    /**
     * Every parameter is non-null, so each call must supply a value for every key, even ones it
     * does not filter on.
     */
    @f_2("v1/wifi")
    fun getWifiLocations(
        @t_2("latitude") latitude: String,
        @t_2("longitude") longitude: String,
        @t_2("location_type") locationType: String,
        @t_2("city_id") cityId: String,
        @t_2("limit") limit: Int,
        @t_2("page") page: Int,
        @t_2("search") search: String
    ): d_2<Response<WifiLocationResponseDTO>>

    @f_2("v1/wifi-locations")
    fun getWifiCities(
        @t_2("limit") limit: Int,
        @t_2("page") page: Int,
        @t_2("search") search: String
    ): d_2<Response<WifiCityResponseDTO>>

    /**
     * This endpoint reads coordinates under ads_latitude and ads_longitude, not latitude and
     * longitude. getHomePromotions does the same.
     */
    @f_2("v1/cctv")
    fun searchCctvList(
        @t_2("name") name: String,
        @t_2("limit") limit: Int,
        @t_2("page") page: Int,
        @t_2("ads_latitude") latitude: String,
        @t_2("ads_longitude") longitude: String
    ): d_2<Response<CctvListResponseDTO>>

    @f_2("v1/cctv/latest-viewed")
    fun getLatestViewedCctv(
        @t_2("limit") limit: Int
    ): d_2<Response<CctvResponseDTO>>

    /**
     * The Kotlin name query is sent under "search". In getUserRewards a parameter with the same
     * name goes under "filter_type".
     */
    @f_2("users/cctv/favorites")
    fun getCctvFavorites(
        @t_2("search") query: String
    ): d_2<Response<CctvResponseDTO>>

    //cctv routes driven
    @o_2("users/cctv_routes")
    fun createCctvRoute(
        @a_2 requestCctvRouteData: RequestCctvRouteData
    ): d_2<Response<CctvRouteResponseDTO>>

    /**
     * The route id goes in the path, and the full RequestCctvRouteData goes in the body.
     * createCctvRoute sends the same body type.
     */
    @p_2("users/cctv_routes/{id}")
    fun updateCctvRoute(
        @a_2 requestCctvRouteData: RequestCctvRouteData,
        @s_2("id") id: String
    ): d_2<Response<CctvRouteResponseDTO>>

    @f_2("users/cctv_routes")
    fun getCctvRoutes(): d_2<Response<CctvRouteListResponseDTO>>

    @f_2("users/cctv_routes/{id}")
    fun getCctvRouteDetail(@s_2("id") id: String): d_2<Response<CctvRouteResponseDTO>>

    @b_2("users/cctv_routes/{id}")
    fun deleteCctvRoute(@s_2("id") id: String): d_2<Response<BaseResponse>>

    //favorite
    @o_2("users/cctv/favorites")
    fun addCctvFavorite(
        @a_2 cctvFavorite: RequestCctvFavorite
    ): d_2<Response<CctvFavoriteResponseDTO>>

    //rewards
    @o_2("rewards/{id}/purchase")
    fun purchaseReward(@s_2("id") rewardId: String): d_2<Response<PurchaseRewardResponseDTO>>

    @f_2("v1/reward-categories")
    fun getRewardCategories(
        @t_2("limit") limit: Int,
        @t_2("page") page: Int
    ): d_2<Response<RewardCategoriesResponseDTO>>

    /**
     * Point bounds are strings, and period is sent under "ended_at". "recomendation" is the exact
     * key on the wire, so keep that spelling when renaming the Kotlin parameter.
     */
    @f_2("v1/rewards")
    fun searchRewards(
        @t_2("limit") limit: Int,
        @t_2("page") page: Int,
        @t_2("search") search: String,
        @t_2("min_point") minPoint: String,
        @t_2("max_point") maxPoint: String,
        @t_2("latitude") latitude: String,
        @t_2("longitude") longitude: String,
        @t_2("category") category: String,
        @t_2("ended_at") period: String,
        @t_2("recomendation") recomendation: String,
    ): d_2<Response<RewardsResponseDTO>>

    @f_2("v1/user-rewards")
    fun getUserRewards(
        @t_2("filter_type") query: String,
        @t_2("limit") limit: Int,
        @t_2("page") page: Int,
    ): d_2<Response<RewardsResponseDTO>>

    /**
     * Placeholder names differ per endpoint: reward_id, user_reward_id, promotion_id. The name
     * inside the braces must equal the string in the matching parameter annotation, so rename both
     * together.
     */
    @f_2("rewards/{reward_id}")
    fun getRewardDetail(@s_2("reward_id") rewardId: String): d_2<Response<RewardDetailResponseDTO>>

    @o_2("users/rewards/{user_reward_id}/redeem")
    fun redeemReward(
        @s_2("user_reward_id") userRewardId: String,
        @a_2 request: UseVoucherRequest
    ): d_2<Response<BaseResponse>>

    @o_2("v1/rewards/{id}/favorite")
    fun addRewardFavorite(@s_2("id") id: String): d_2<Response<RewardAddFavoriteResponseDTO>>

    @f_2("v1/rewards/favorites")
    fun getFavoriteRewards(
        @t_2("limit") limit: Int,
        @t_2("page") page: Int
    ): d_2<Response<RewardsResponseDTO>>

    //promo
    @f_2("v1/promotions/catalog")
    fun getPromotionCatalog(
        @t_2("title") title: String,
        @t_2("category") category: String,
        @t_2("device_id") deviceId: String,
        @t_2("latitude") latitude: String,
        @t_2("longitude") longitude: String,
        @t_2("ended_at") period: String,
        @t_2("page") page: Int
    ): d_2<Response<PromotionResponseDTO>>

    /**
     * Like searchCctvList, coordinates go out under ads_latitude and ads_longitude. device_id is
     * sent with every promotion and category listing.
     */
    @f_2("v1/promotions/latest-catalogs")
    fun getHomePromotions(
        @t_2("limit") limit: Int,
        @t_2("page") page: Int,
        @t_2("device_id") deviceId: String,
        @t_2("ads_latitude") latitude: String,
        @t_2("ads_longitude") longitude: String
    ): d_2<Response<SolnoNiaResponseDTO>>

    @f_2("v1/categories")
    fun getCategories(
        @t_2("limit") limit: Int,
        @t_2("page") page: Int,
        @t_2("device_id") deviceId: String,
    ): d_2<Response<CategoriesResponseDTO>>

    @f_2("promotions/{promotion_id}")
    fun getPromotionDetail(
        @s_2("promotion_id") promotionId: String,
        @t_2("source") source: String
    ): d_2<Response<PromotionDetailDTO>>

    /**
     * Notification ids are Ints here and in actOnNotification, while most other path ids in this
     * file are Strings.
     */
    @f_2("v1/notifications/{id}")
    fun getNotificationDetail(@s_2("id") id: Int): d_2<Response<NotificationDetailDTO>>

    //referral
    @f_2("v1/my-referral-code")
    fun getMyReferralCode(): d_2<Response<MyReferralCodeDTO>>

    @e_2
    @o_2("v1/referral-codes")
    fun createReferralCode(@c_2("code") code: String): d_2<Response<ReferralCodeResponseDTO>>

    @f_2("v1/referral-codes/{code}")
    fun checkReferralCode(@s_2("code") code: String): d_2<Response<CheckCodeResponseDTO>>

    //user
    @o_2("login")
    fun loginUser(@a_2 loginRequest: LoginRequest): d_2<Response<LoginResponseDTO>>

    @o_2("users/logout")
    fun logout(@a_2 logoutRequest: LogoutRequest): d_2<Response<LogoutResponseDTO>>

    @o_2("login/facebook")
    fun loginFacebook(@a_2 signInFacebookRequest: SignInFacebookRequest): d_2<Response<LoginResponseDTO>>

    @o_2("password/forgot")
    fun forgotPassword(@a_2 forgotPasswordRequest: ForgotPasswordRequest): d_2<Response<ForgotPasswordResponseDTO>>

    /**
     * Reading and updating the profile share users/profile and both parse
     * UpdateProfileResponseDTO, so that one DTO must fit both replies.
     */
    @f_2("users/profile")
    fun getProfile(): d_2<Response<UpdateProfileResponseDTO>>

    @o_2("otp/request")
    fun requestOtp(@a_2 otpRequest: OtpRequest): d_2<Response<OtpResponseDTO>>

    @o_2("otp/verify")
    fun verifyOtp(@a_2 verifyOtpRequest: VerifyOtpRequest): d_2<Response<VerifyOtpResponseDTO>>

    @p_2("users/profile")
    fun updateProfile(@a_2 updateProfileRequest: UpdateProfileRequest): d_2<Response<UpdateProfileResponseDTO>>

    @l_2
    @o_2("users/avatar")
    fun updateAvatar(
        @q_2 image: b0_2.c_2,
    ): d_2<Response<UpdateAvatarResponseDTO>>

    @o_2("v1/users/notifications/{id}/action")
    fun actOnNotification(@s_2("id") id: Int): d_2<Response<NotificationActionDTO>>

    @o_2("v1/web-connect/{id}")
    fun connectWeb(@s_2("id") id: Int): d_2<Response<BaseResponse>>

    @o_2("v1/web-connect")
    fun linkWeb(
        @a_2 linkWebRequest: LinkWebRequest
    ): d_2<Response<BaseResponse>>

    @f_2("v1/web-connect")
    fun getLinkedWeb(): d_2<Response<LinkWebResponseDTO>>

    @b_2("v1/remove-account")
    fun removeAccount(): d_2<Response<BaseResponse>>

    /**
     * Get and update share this path and both parse PreferenceResponseDTO.
     */
    @f_2("users/preference/notification")
    fun getNotificationPreference(): d_2<Response<PreferenceResponseDTO>>

    @p_2("users/preference/notification")
    fun updateNotificationPreference(@a_2 request: UpdatePreferenceRequest): d_2<Response<PreferenceResponseDTO>>

    /**
     * force and topics are required on every call. topics is one String, so any set of topics must
     * be encoded into it by the caller.
     */
    @f_2("v1/users/notifications")
    fun getNotifications(
        @t_2("limit") limit: Int,
        @t_2("page") page: Int,
        @t_2("force") force: Int,
        @t_2("topics") topics: String
    ): d_2<Response<NotificationResponseDTO>>

    @f_2("v1/account-status")
    fun getAccountStatus(): d_2<Response<UserIsPremiumDTO>>

    @f_2("users/points/balance")
    fun getPointBalance(): d_2<Response<PointBalanceResponseDTO>>

    @o_2("v1/loan-request")
    fun submitLoanRequest(@a_2 request: MoladinSubmitForm): d_2<Response<BaseResponse>>

    @f_2("v1/user-points")
    fun getUserPointHistory(
        @t_2("limit") limit: Int,
        @t_2("page") page: Int
    ): d_2<Response<HistoryPointResponseDTO>>

    @o_2("login/google")
    fun loginGoogle(@a_2 signInGoogleRequest: SignInGoogleRequest): d_2<Response<LoginResponseDTO>>

    @e_2
    @o_2("email_verification/request")
    fun requestEmailVerification(
        @c_2("email") email: String
    ): d_2<Response<BaseResponse>>

    @o_2("users/password")
    fun changePassword(@a_2 changePasswordRequest: ChangePasswordRequest): d_2<Response<ChangePasswordResponseDTO>>

    /**
     * With Void as the body type, body() is always null, so success can only be judged from the
     * status code.
     */
    @o_2("v1/purchase/google")
    fun verifyGooglePurchase(@a_2 request:PurchaseGoogleRequest): d_2<Response<Void>>
}
