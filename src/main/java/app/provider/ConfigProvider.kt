/*
 * Exposes a Provider<Scheduler> as a Kotlin function, and each invocation calls get() on it.
 */
package app.provider

import javax.inject.Provider
import scheduling.Scheduler

class ConfigProvider(private val provider: Provider<Scheduler>) : () -> Scheduler {
    override fun invoke(): Scheduler {
        return provider.get()
    }
}
