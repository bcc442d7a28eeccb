/*
 * Adds a fixed map of headers to every request passing through OkHttp.
 */
package interceptor

import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor

class ExtraHeaderInterceptor(val headers: HashMap<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val headerBuilder = chain.request().headers.newBuilder()
        headers.entries.forEach {
            // add keeps existing values, so a name already on the request ends up with both
            // values.
            headerBuilder.add(it.key, it.value)
        }
        builder.headers(headerBuilder.build())
        return chain.proceed(builder.build())
    }


}
