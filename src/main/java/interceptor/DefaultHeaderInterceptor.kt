package interceptor

import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor

class DefaultHeaderInterceptor(val headers: HashMap<String, String>) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        // These two entries overwrite any same-named keys from the map passed in, on every request.
        val requestHeaders = HashMap(headers)
        requestHeaders.put("Accept", "application/json")
        requestHeaders.put("Authorization", "YOUR_AUTHORIZATION_KEY")
        requestHeaders.entries.forEach {
            requestBuilder.addHeader(it.key, it.value)
        }
        return chain.proceed(requestBuilder.build())
    }
}
