package app.data.source

import auth.TrackingResult
import r20.d_2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    /**
     * Body is typed Any, so whatever object the caller passes is serialized by the configured
     * converter.
     */
    @POST("oauth/token")
    fun login(@Body body: Any): d_2<Response<TrackingResult>>
}
