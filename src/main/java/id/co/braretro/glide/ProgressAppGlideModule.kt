package id.co.braretro.glide

import android.content.Context
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream

/**
 * Register [ProgressInterceptor] in [HttpClient]
 *
 */
class ProgressAppGlideModule : AppGlideModule() {

    /**
     * Builds a separate HTTP client that carries ProgressInterceptor. It is registered for
     * GlideUrl-to-InputStream loads, so image downloads report progress.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val builder = OkHttpClient.Builder()
        builder.interceptors().add(ProgressInterceptor())
        val client = builder.build()

        // REGISTERS the OkHttp glide lib.
        glide.registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

}
