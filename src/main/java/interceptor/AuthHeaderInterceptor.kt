/*
 * OkHttp interceptor that copies each outgoing request and adds headers to it. These are JSON
 * content headers, device and app details from AppInfo, a millisecond timestamp and, when a token
 * is stored, a Bearer Authorization header. The token is read from private SharedPreferences on
 * every request. The user token takes precedence, and the anonymous token is used only when no
 * user token is stored.
 */
package interceptor

import android.content.Context
import android.text.TextUtils
import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor

class AuthHeaderInterceptor(val appInfo: AppInfo, val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        timber.log.Timber.d("Header: Loggg")
        val original: Request = chain.request()

        val requestBuilder: Request.Builder = original.newBuilder()
        var apiToken: String? = null
        // Any exception while reading tokens is swallowed, leaving apiToken null so the request
        // goes out without Authorization.
        try {
            // Example: a null user token and an anonymous token "xyz" give "Bearer xyz"; with both
            // null, apiToken stays null.
            if (getApiToken() != null) {
                apiToken = "Bearer " + getApiToken()
                timber.log.Timber.d("User Token :[hidden]")
                timber.log.Timber.d("ApiToken:[hidden]")
            } else if (getAnonymousToken() != null) {
                apiToken = "Bearer " + getAnonymousToken()
                timber.log.Timber.d("AnonymousToken:[hidden]")
            }
        } catch (e: Exception) {
        }
        val headers: HashMap<String, String?> =
            hashMapOf<String, String?>("Accept" to "application/json", "Content-Type" to "application/json")
        headers.put("X-Device-Type", appInfo.deviceType)
        headers.put("X-App-Version", appInfo.appVersion)
        headers.put("X-Build-Number", appInfo.buildNumber)
        // Taken at intercept time, in epoch milliseconds.
        headers.put("X-Timestamp", System.currentTimeMillis().toString())
        headers.put("X-Device-Timezone", appInfo.timezone)
        // A found token always yields a non-empty "Bearer ..." string, so this skips the header
        // only when no token was found.
        if (!TextUtils.isEmpty(apiToken)) {
            headers.put("Authorization", apiToken)
        }
        for (key in headers.keys) {
            // addHeader appends, so a name the original request already carries is sent with both
            // values.
            requestBuilder.addHeader(key, headers[key]!!)
        }
        // The Authorization value is left out of the log
        timber.log.Timber.d("headers:" + headers.filterKeys { it != "Authorization" })
        return chain.proceed(requestBuilder.build())
    }

    /**
     * Reads the stored user token from the "Locale.Cyvaren" preferences, or null when none is
     * stored.
     */
    fun getApiToken(): String? {
        val sharedPreferences =
            context.getSharedPreferences("Locale.Cyvaren", Context.MODE_PRIVATE)
        return if (sharedPreferences != null)
            sharedPreferences.getString("KEY_PREF_API_TOKEN", null)
        else
            null
    }

    /**
     * Uses the same preferences file as getApiToken under a separate key, and is consulted only
     * when the user token is null.
     */
    fun getAnonymousToken(): String? {
        val sharedPreferences =
            context.getSharedPreferences("Locale.Cyvaren", Context.MODE_PRIVATE)

        return if (sharedPreferences != null)
            sharedPreferences.getString("KEY_PREF_ANONYMOUS_TOKEN", null)
        else
            null
    }
}
