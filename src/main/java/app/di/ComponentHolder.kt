/*
 * Holds one dependency-injection component per process. It is built lazily from the first caller's
 * application context and a config shared by the companion, so later calls get the same component
 * whatever context they pass.
 */
package app.di

import android.content.Context
import app.provider.DaggerAppComponent
import java.util.concurrent.Executors

class ComponentHolder private constructor(context: Context, config: ComponentConfig) {
    val component = DaggerAppComponent.builder()
        .applicationContext(context.applicationContext)
        .config(config)
        .build()

    companion object {
        private val config = ComponentConfig(
            cache = null,
            okHttpExecutorService = Executors.newSingleThreadExecutor(),
            constants = ConstantProvider.ROOT_PROVIDER,
            debugXrayConfig = null,
        )

        @Volatile
        private var instance: ComponentHolder? = null

        @JvmStatic
        fun getInstance(context: Context): ComponentHolder {
            // The volatile read skips the lock once the instance exists. The second check inside
            // the lock stops two racing threads from each building a component.
            return instance ?: synchronized(this) {
                instance ?: ComponentHolder(context = context, config = config)
                    .also { instance = it }
            }
        }
    }
}
