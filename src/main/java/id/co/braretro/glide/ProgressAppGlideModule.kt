package id.co.braretro.glide

import android.content.Context
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import imaging.ImageLoader
import loader.ImageUrl
import modules.AppGlideModuleBase
import okhttp3.OkHttpClient
import java.io.InputStream

/**
 * Register [ProgressInterceptor] in [HttpClient]
 *
 */
class ProgressAppGlideModule : AppGlideModuleBase() {

    /**
     * Builds a separate HTTP client that carries ProgressInterceptor. It is registered for
     * ImageUrl-to-InputStream loads, so image downloads report progress.
     */
    override fun registerComponents(context: Context, glide: ImageLoader, registry: Registry) {
        val builder = OkHttpClient.Builder()
        builder.interceptors().add(ProgressInterceptor())
        val client = builder.build()

        // REGISTERS the OkHttp glide lib.
        glide.registry.i(ImageUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

}
