/*
 * Process-wide holder of one SdkState: initialize stores the application context, isInitialized
 * reports whether that happened, and the getters delegate to the state.
 */
package ad.bridge

import android.app.Application
import android.content.Context

object SdkBootstrap {
    val state = SdkState()

    fun initialize(context: Context) {
        state.application = context.getApplicationContext() as Application
    }

    fun isInitialized(): Boolean {
        return state.application != null
    }

    fun getConfig(): AdDependencies {
        return state.dependencies()
    }

    fun getSettings(): AdSettings {
        return state.settings()
    }
}
