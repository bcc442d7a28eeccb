/*
 * Declares the Retrofit service for the main backend: registration and login, OTP, profile and
 * preferences, CCTV lookups and saved routes, Wi-Fi boost and locations, rewards, promotions,
 * referrals, notifications and web linking. Paths without a leading slash are resolved relative to
 * the Retrofit base URL. Every method returns a cold Observable: the RxJava2 call adapter starts a
 * new HTTP call for each subscription, so subscribing twice sends the request twice. Because the
 * element type is Response, non-2xx statuses arrive through onNext, and only network or conversion
 * failures reach onError.
 */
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

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import retrofit2.Response

import okhttp3.MultipartBody

/**
 * Every call returns a retrofit2 Response inside Observable, so body() is null unless isSuccessful is
 * true. Any error payload is read from errorBody().
 */
interface MainApi {
    /**
     * The RegisterRequest is serialized into the request body by whichever converter the Retrofit
     * instance is built with.
     */
    @POST("register")
    fun register(@Body registerRequest: RegisterRequest): Observable<Response<RegisterResponseDTO>>

    /**
     * Takes the same RegisterRequest type as register and registerGoogle, so the type alone does
     * not tell the three registration flows apart; only the path does.
     */
    @POST("register/facebook")
    fun registerFacebook(@Body registerRequest: RegisterRequest): Observable<Response<RegisterResponseDTO>>

    @POST("register/google")
    fun registerGoogle(@Body registerRequest: RegisterRequest): Observable<Response<RegisterResponseDTO>>

    @FormUrlEncoded
    @POST("register/validate")
    fun validateEmailRegistration(@Field("email") email: String): Observable<Response<EmailValidatedResponseDTO>>

    @POST("token")
    fun getAnonymousToken(@Body anonymousTokenRequest: AnonymousTokenRequest): Observable<Response<AnonymousResponseDTO>>

    /**
     * Each map entry becomes one query parameter; for example a map holding a to 1 and b to 2
     * yields ?a=1&b=2. No parameter name is fixed here, so the map's keys decide everything the
     * server receives.
     */
    @GET("v1/wifi/boost-status")
    fun getWifiBoostStatus(@QueryMap map: HashMap<String, String>): Observable<Response<BoostStatusResponseDTO>>

    /**
     * Sends exactly two form fields, ip_address and mac_address, and both are non-nullable in the
     * signature.
     */
    @FormUrlEncoded
    @POST("mikrotik/login")
    fun loginMikrotik(@Field("ip_address") ipAddress: String, @Field("mac_address") macAddress: String): Observable<Response<BaseResponse>>

    /**
     * The id is percent-encoded into its path segment, so a value containing a slash is sent as
     * %2F instead of adding an extra segment.
     */
    @GET("users/rewards/{id}")
    fun getRewardHistoryDetail(@Path("id") userRewardId: String): Observable<Response<RewardHistoryDetailResponseDTO>>

    /**
     * Although this is a POST, the map's entries go into the query string and the request carries
     * an empty body.
     */
    @POST("v1/wifi/boost")
    fun boostWifi(@QueryMap map: HashMap<String, String>): Observable<Response<BoostWiFiResponseDTO>>

    /**
     * Follows the same query-map convention as getWifiBoostStatus, with the same lack of fixed
     * parameter names.
     */
    @GET("v1/wifi/validate")
    fun validateWifi(@QueryMap map: HashMap<String, String>): Observable<Response<WifiValidateResponse>>

    @GET("devices/mac_address")
    fun getMacAddress(@Query("ip") ipAddress: String): Observable<Response<MacAddressResponseDTO>>

    @POST("v1/one-signal-token")
    fun updateOneSignalToken(@Body oneSignalRequest: OneSignalRequest): Observable<Response<OneSignalResponseDTO>>

    /**
     * The type value is sent as a query parameter on a POST with no body, and the trailing slash
     * in app_version/ is kept in the URL.
     */
    @POST("app_version/")
    fun getAppVersion(@Query("type") type: String): Observable<Response<AppVersionResponseDTO>>

    //cctv
    @GET("cctv/{id}")
    fun getGardeVo(@Path("id") id: String?): Observable<Response<GardeVoResponseDTO>>

    /**
     * Shares the cctv path with getCctv and getCctvList; the three differ only in which query
     * parameters appear. Doubles are written with their toString form, so -6.2 becomes
     * latitude=-6.2. A null cctvName drops the name parameter entirely.
     */
    @GET("cctv")
    fun getNearbyCctv(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("limit") limit: Int, @Query("page") page: Int,
        @Query("name") cctvName: String?
    ): Observable<Response<CctvResponseDTO>>

    /**
     * With name null this sends a bare GET to cctv, identical on the wire to getCctvList.
     */
    @GET("cctv")
    fun getCctv(
        @Query("name") name: String?
    ): Observable<Response<CctvResponseDTO>>

    /**
     * The leading slash makes Retrofit resolve this against the host root, replacing any path in
     * the base URL; a base URL whose path is /api/v2/ still produces the request path
     * /api/cctv/{id}/reach.
     */
    @POST("/api/cctv/{id}/reach")
    fun reportCctvReach(@Path("id") userReachId: String): Observable<Response<BaseResponse>>
    
    @GET("cctv")
    fun getCctvList(): Observable<Response<CctvResponseDTO>>

    /**
     * Every parameter is non-nullable, so all seven always appear in the query string; limit and
     * page are Ints converted to their decimal text.
     */
    @GET("v1/wifi")
    fun getWifiLocations(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("location_type") locationType: String,
        @Query("city_id") cityId: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("search") search: String
    ): Observable<Response<WifiLocationResponseDTO>>

    /**
     * Hits v1/wifi-locations and returns WifiCityResponseDTO, while getWifiLocations hits v1/wifi.
     */
    @GET("v1/wifi-locations")
    fun getWifiCities(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("search") search: String
    ): Observable<Response<WifiCityResponseDTO>>

    /**
     * Uses the versioned v1/cctv path and CctvListResponseDTO rather than the cctv path of
     * getCctv. Coordinates go as ads_latitude and ads_longitude strings, and a null name is
     * omitted.
     */
    @GET("v1/cctv")
    fun searchCctvList(
        @Query("name") name: String?,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("ads_latitude") latitude: String,
        @Query("ads_longitude") longitude: String
    ): Observable<Response<CctvListResponseDTO>>

    @GET("v1/cctv/latest-viewed")
    fun getLatestViewedCctv(
        @Query("limit") limit: Int
    ): Observable<Response<CctvResponseDTO>>

    /**
     * A null query drops the search parameter, so the request carries no filter.
     */
    @GET("users/cctv/favorites")
    fun getCctvFavorites(
        @Query("search") query: String?
    ): Observable<Response<CctvResponseDTO>>

    //cctv routes driven
    @POST("users/cctv_routes")
    fun createCctvRoute(
        @Body requestCctvRouteData: RequestCctvRouteData?
    ): Observable<Response<CctvRouteResponseDTO>>

    /**
     * The route to change is chosen only by the id in the path; the body carries its new data.
     */
    @PUT("users/cctv_routes/{id}")
    fun updateCctvRoute(
        @Body requestCctvRouteData: RequestCctvRouteData?,
        @Path("id") id: String?
    ): Observable<Response<CctvRouteResponseDTO>>

    @GET("users/cctv_routes")
    fun getCctvRoutes(): Observable<Response<CctvRouteListResponseDTO>>

    @GET("users/cctv_routes/{id}")
    fun getCctvRouteDetail(@Path("id") id: String?): Observable<Response<CctvRouteResponseDTO>>

    @DELETE("users/cctv_routes/{id}")
    fun deleteCctvRoute(@Path("id") id: String): Observable<Response<BaseResponse>>

    //favorite
    @POST("users/cctv/favorites")
    fun addCctvFavorite(
        @Body cctvFavorite: RequestCctvFavorite
    ): Observable<Response<CctvFavoriteResponseDTO>>

    //rewards
    @POST("rewards/{id}/purchase")
    fun purchaseReward(@Path("id") rewardId: String): Observable<Response<PurchaseRewardResponseDTO>>

    @GET("v1/reward-categories")
    fun getRewardCategories(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Observable<Response<RewardCategoriesResponseDTO>>

    /**
     * Every filter is nullable, and Retrofit leaves out any query parameter whose value is null.
     * Passing null for all of them sends only limit and page. Point bounds and coordinates are
     * passed through as strings unchanged.
     */
    @GET("v1/rewards")
    fun searchRewards(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("search") search: String?,
        @Query("min_point") minPoint: String?,
        @Query("max_point") maxPoint: String?,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("category") category: String?,
        @Query("ended_at") period: String?,
        @Query("recomendation") recomendation: String?,
    ): Observable<Response<RewardsResponseDTO>>

    /**
     * filter_type is required here, unlike the nullable filters of searchRewards.
     */
    @GET("v1/user-rewards")
    fun getUserRewards(
        @Query("filter_type") query: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): Observable<Response<RewardsResponseDTO>>

    @GET("rewards/{reward_id}")
    fun getRewardDetail(@Path("reward_id") rewardId: String): Observable<Response<RewardDetailResponseDTO>>

    /**
     * The path selects which user reward is redeemed, and the UseVoucherRequest body is serialized
     * by the configured converter.
     */
    @POST("users/rewards/{user_reward_id}/redeem")
    fun redeemReward(
        @Path("user_reward_id") userRewardId: String,
        @Body request: UseVoucherRequest
    ): Observable<Response<BaseResponse>>

    /**
     * A POST that carries only the id in the path and sends no body.
     */
    @POST("v1/rewards/{id}/favorite")
    fun addRewardFavorite(@Path("id") id: String): Observable<Response<RewardAddFavoriteResponseDTO>>

    @GET("v1/rewards/favorites")
    fun getFavoriteRewards(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Observable<Response<RewardsResponseDTO>>

    //promo
    @GET("v1/promotions/catalog")
    fun getPromotionCatalog(
        @Query("title") title: String,
        @Query("category") category: String,
        @Query("device_id") deviceId: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("ended_at") period: String,
        @Query("page") page: Int
    ): Observable<Response<PromotionResponseDTO>>

    /**
     * device_id and both coordinates are dropped from the query when null, so the same endpoint is
     * called with or without them.
     */
    @GET("v1/promotions/latest-catalogs")
    fun getHomePromotions(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("device_id") deviceId: String?,
        @Query("ads_latitude") latitude: String?,
        @Query("ads_longitude") longitude: String?
    ): Observable<Response<SolnoNiaResponseDTO>>

    @GET("v1/categories")
    fun getCategories(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("device_id") deviceId: String,
    ): Observable<Response<CategoriesResponseDTO>>

    /**
     * source is a required query parameter that is sent alongside the path id.
     */
    @GET("promotions/{promotion_id}")
    fun getPromotionDetail(
        @Path("promotion_id") promotionId: String,
        @Query("source") source: String
    ): Observable<Response<PromotionDetailDTO>>

    /**
     * The Int id is written into the path as decimal text; for example 42 becomes
     * v1/notifications/42.
     */
    @GET("v1/notifications/{id}")
    fun getNotificationDetail(@Path("id") id: Int): Observable<Response<NotificationDetailDTO>>

    //referral
    @GET("v1/my-referral-code")
    fun getMyReferralCode(): Observable<Response<MyReferralCodeDTO>>

    /**
     * A null code leaves the form field out, so the request body is empty and no code is sent.
     */
    @FormUrlEncoded
    @POST("v1/referral-codes")
    fun createReferralCode(@Field("code") code: String?): Observable<Response<ReferralCodeResponseDTO>>

    /**
     * The code is percent-encoded into the path, so spaces or slashes in it do not split the URL.
     */
    @GET("v1/referral-codes/{code}")
    fun checkReferralCode(@Path("code") code: String): Observable<Response<CheckCodeResponseDTO>>

    //user
    @POST("login")
    fun loginUser(@Body loginRequest: LoginRequest): Observable<Response<LoginResponseDTO>>

    @POST("users/logout")
    fun logout(@Body logoutRequest: LogoutRequest): Observable<Response<LogoutResponseDTO>>

    @POST("login/facebook")
    fun loginFacebook(@Body signInFacebookRequest: SignInFacebookRequest): Observable<Response<LoginResponseDTO>>

    @POST("password/forgot")
    fun forgotPassword(@Body forgotPasswordRequest: ForgotPasswordRequest): Observable<Response<ForgotPasswordResponseDTO>>

    /**
     * Reads the profile into UpdateProfileResponseDTO, the same type that updateProfile returns.
     */
    @GET("users/profile")
    fun getProfile(): Observable<Response<UpdateProfileResponseDTO>>

    @POST("otp/request")
    fun requestOtp(@Body otpRequest: OtpRequest): Observable<Response<OtpResponseDTO>>

    @POST("otp/verify")
    fun verifyOtp(@Body verifyOtpRequest: VerifyOtpRequest): Observable<Response<VerifyOtpResponseDTO>>

    @PUT("users/profile")
    fun updateProfile(@Body updateProfileRequest: UpdateProfileRequest): Observable<Response<UpdateProfileResponseDTO>>

    @Multipart
    @POST("users/avatar")
    fun updateAvatar(
        @Part image: MultipartBody.Part?,
    ): Observable<Response<UpdateAvatarResponseDTO>>

    @POST("v1/users/notifications/{id}/action")
    fun actOnNotification(@Path("id") id: Int): Observable<Response<NotificationActionDTO>>

    /**
     * Posts with only the Int id in the path and no body.
     */
    @POST("v1/web-connect/{id}")
    fun connectWeb(@Path("id") id: Int): Observable<Response<BaseResponse>>

    @POST("v1/web-connect")
    fun linkWeb(
        @Body linkWebRequest: LinkWebRequest
    ): Observable<Response<BaseResponse>>

    @GET("v1/web-connect")
    fun getLinkedWeb(): Observable<Response<LinkWebResponseDTO>>

    /**
     * A DELETE with no arguments, so nothing in this call names which account is removed.
     */
    @DELETE("v1/remove-account")
    fun removeAccount(): Observable<Response<BaseResponse>>

    @GET("users/preference/notification")
    fun getNotificationPreference(): Observable<Response<PreferenceResponseDTO>>

    /**
     * Returns the same PreferenceResponseDTO as the GET above, so the updated preferences can be
     * read from the reply.
     */
    @PUT("users/preference/notification")
    fun updateNotificationPreference(@Body request: UpdatePreferenceRequest): Observable<Response<PreferenceResponseDTO>>

    /**
     * All four parameters are required. force is an Int sent as decimal text, for example force=1.
     */
    @GET("v1/users/notifications")
    fun getNotifications(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("force") force: Int,
        @Query("topics") topics: String
    ): Observable<Response<NotificationResponseDTO>>

    @GET("v1/account-status")
    fun getAccountStatus(): Observable<Response<UserIsPremiumDTO>>

    @GET("users/points/balance")
    fun getPointBalance(): Observable<Response<PointBalanceResponseDTO>>

    @POST("v1/loan-request")
    fun submitLoanRequest(@Body request: MoladinSubmitForm): Observable<Response<BaseResponse>>

    @GET("v1/user-points")
    fun getUserPointHistory(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Observable<Response<HistoryPointResponseDTO>>

    /**
     * Returns the same LoginResponseDTO as loginUser and loginFacebook.
     */
    @POST("login/google")
    fun loginGoogle(@Body signInGoogleRequest: SignInGoogleRequest): Observable<Response<LoginResponseDTO>>

    /**
     * Form-encoded like validateEmailRegistration, with a single email field in the body.
     */
    @FormUrlEncoded
    @POST("email_verification/request")
    fun requestEmailVerification(
        @Field("email") email: String
    ): Observable<Response<BaseResponse>>

    @POST("users/password")
    fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): Observable<Response<ChangePasswordResponseDTO>>

    /**
     * With Response<Void>, Retrofit discards the body, so body() is null even on success and only
     * the status code and headers convey the outcome.
     */
    @POST("v1/purchase/google")
    fun verifyGooglePurchase(@Body request:PurchaseGoogleRequest): Observable<Response<Void>>
}
