/*
 * Declares Retrofit endpoints for promotions, games and beacons, each returning an RxJava
 * Observable of the full Response so callers can check the HTTP status before reading the body.
 * Most calls take a free-form HashMap of query parameters, and endpoints with an id put it into
 * the path.
 */
package app.data.source

import ads.model.AdsData
import ads.model.AdsSingleResponse
import api.response.ApiResponse
import app.beacon.BeaconsDataDTO
import app.model.user.GameData
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PromotionApi {
    /**
     * This singular path returns AdsSingleResponse rather than the ApiResponse wrapper that
     * getPromotions uses.
     */
    @GET("api/v1/promotion")
    fun getPromotionInfo(@QueryMap params: HashMap<String, String>): Observable<Response<AdsSingleResponse>>

    /**
     * reachPromotion and reachPromotionById map to the same POST path with the same parameters and
     * differ only in Kotlin name.
     */
    @POST("api/v1/promotions/{id}/reach")
    fun reachPromotion(@Path("id") id: Int, @QueryMap params: HashMap<String, String>): Observable<Response<ApiResponse<AdsData>>>

    @POST("api/v1/games/{id}/action")
    fun actionGame(@Path("id") id: Int, @QueryMap params: HashMap<String, String>): Observable<Response<ApiResponse<AdsData>>>

    @GET("api/v1/promotions")
    fun getPromotions(
        @QueryMap params: HashMap<String, String>
    ): Observable<Response<ApiResponse<List<AdsData>>>>

    @GET("api/v1/promotions/{id}")
    fun getPromotionDetail(
        @Path("id") id: Int,
        @QueryMap params: HashMap<String, String>
    ): Observable<Response<ApiResponse<AdsData>>>

    @POST("api/v1/promotions/{id}/reach")
    fun reachPromotionById(
        @Path("id") id: Int,
        @QueryMap params: HashMap<String, String>
    ): Observable<Response<ApiResponse<AdsData>>>

    /**
     * uuid, major and minor are sent as separate string query parameters.
     */
    @GET("api/v1/beacons/detail")
    fun getBeaconDetail(
        @Query("uuid") uuid: String,
        @Query("major") major: String,
        @Query("minor") minor: String
    ): Observable<Response<ApiResponse<BeaconsDataDTO>>>

    @POST("api/v1/promotions/{id}/action")
    fun actionPromotion(
        @Path("id") id: Int,
        @QueryMap params: HashMap<String, String>
    ): Observable<Response<ApiResponse<AdsData>>>

    @GET("api/v1/games")
    fun getGames(
        @QueryMap params: HashMap<String, String>
    ): Observable<Response<ApiResponse<List<GameData>>>>
}
