// Stand-in for the configuration handed to the SDK's generated app component (not served here;
// a Kotlin class because the app builds it with named arguments). It only keeps the values given.
package app.di

import java.util.concurrent.ExecutorService
import okhttp3.Cache
import provision.ValueProvider

class ComponentConfig(
    val cache: Cache?,
    val okHttpExecutorService: ExecutorService,
    val constants: ValueProvider,
    val debugXrayConfig: Any?,
)
