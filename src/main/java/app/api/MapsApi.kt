/*
 * Declares Retrofit calls for route directions and geocoding, each returning an Observable of the
 * raw Response.
 */
package app.api

import id.co.lorronia.remote.response.location.LocationResponse
import id.co.obtedex.model.response.route.RouteResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

import retrofit2.Response

interface MapsApi {
    @GET("directions/json")
    fun getDirections(
        @Query("origin") origin: String?,
        @Query("destination") destination: String?,
        @Query("mode") mode: String?,
        @Query("key") token: String?
    ): Observable<Response<RouteResponse>>

    /**
     * The key query parameter is fixed in the path and sent with every call, alongside one
     * parameter per map entry.
     */
    @GET("geocode/json?key=YOUR_MAPS_API_KEY")
    fun getGeocode(
        @QueryMap map: Map<String, String>
    ): Observable<Response<LocationResponse>>
}
