package interceptor

import t60.e0_2
import t60.i0_2
import t60.z_2

class DefaultHeaderInterceptor(val headers: HashMap<String, String>) : z_2 {


    override fun a(chain: z_2.a_2): i0_2 {
        val original = chain.request()
        val requestBuilder = e0_2.a_2(original)
        // These two entries overwrite any same-named keys in the map passed in, on every request.
        headers.put("Accept", "application/json")
        headers.put("Authorization", "YOUR_AUTHORIZATION_KEY")
        headers.entries.forEach {
            requestBuilder.a(it.key, it.value)
        }
        return chain.a(requestBuilder.b())
    }
}
