package interceptor

import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor

class DefaultHeaderInterceptor(val headers: HashMap<String, String>) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        // These two entries overwrite any same-named keys in the map passed in, on every request.
        headers.put("Accept", "application/json")
        headers.put("Authorization", "YOUR_AUTHORIZATION_KEY")
        headers.entries.forEach {
            requestBuilder.addHeader(it.key, it.value)
        }
        return chain.proceed(requestBuilder.build())
    }
}
