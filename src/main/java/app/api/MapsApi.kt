package app.api

import id.co.lorronia.remote.response.location.LocationResponse
import id.co.obtedex.model.response.route.RouteResponse

import r20.d_2

import r70.f_2
import r70.t_2
import r70.u_2

import retrofit2.Response

interface MapsApi {
    /**
     * The API key is passed on each call under "key", so every caller must supply it.
     */
    @f_2("directions/json")
    fun getDirections(
        @t_2("origin") origin: String,
        @t_2("destination") destination: String,
        @t_2("mode") mode: String,
        @t_2("key") token: String
    ): d_2<Response<RouteResponse>>

    @f_2("geocode/json?key=YOUR_MAPS_API_KEY")
    fun getGeocode(
        @u_2 map: Map<String, String>
    ): d_2<Response<LocationResponse>>
}
