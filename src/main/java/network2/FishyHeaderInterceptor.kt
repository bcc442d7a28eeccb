package network2

import android.content.Context
import api.UserSession
import okhttp3.Interceptor
import okhttp3.Response
import util.LocaleHelper

/**
 * Headers for the promotion server. The bearer token is the OAuth access token that the splash
 * screen stores through setEmail; it is left out while none is stored.
 */
class FishyHeaderInterceptor(
    val session: UserSession,
    val config: FishyApiConfig,
    val context: Context
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.header("Accept", "application/json")
        builder.header("X-Api-Key", config.apiKey)
        builder.header("X-Device-Info", config.deviceInfo)
        LocaleHelper.getCurrentLanguage(context)?.let { builder.header("Accept-Language", it) }
        val token = session.getEmail()
        if (token.isNotEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }
}
