/*
 * OkHttp interceptor that lets the request proceed, then rebuilds the response with its body
 * wrapped in a ProgressInfo holding the request URL and a new ProgressTracker for each response.
 */
package id.co.braretro.glide

import okhttp3.Interceptor
import okhttp3.Response
import progress.ProgressInfo
import progress.ProgressTracker

/**
 * Intercept [Response] and wrap its body with our custom progress handling [ProgressInfo]
 */
internal class ProgressInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val chainRequest = chain.request()
        val chainResponse = chain.proceed(chainRequest)

        val progressTracker = ProgressTracker()
        val builder = chainResponse.newBuilder()
        // The !! throws if the response carries no body.
        builder.body(ProgressInfo(chainRequest.url, chainResponse.body!!, progressTracker))
        return builder.build()
    }
}
