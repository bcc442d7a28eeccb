/*
 * Retrofit endpoint that POSTs any body to oauth/token and emits the full Response through an
 * Observable.
 */
package app.data.source

import app.model.tracking.TrackingResult
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("oauth/token")
    fun login(@Body body: Any): Observable<Response<TrackingResult>>
}
