package interceptor

import t60.e0_2
import t60.i0_2
import t60.z_2

class ExtraHeaderInterceptor(val headers: HashMap<String, String>) : z_2 {
    override fun a(chain: z_2.a_2): i0_2 {
        val builder = e0_2.a_2(chain.request())
        val headerBuilder = chain.request().b.f()
        // Every configured entry is applied on each request. The map is only read.
        headers.entries.forEach {
            headerBuilder.a(it.key, it.value)
        }
        builder.i(headerBuilder.b())
        return chain.a(builder.b())
    }


}
