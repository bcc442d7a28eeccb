/*
 * Exposes a Provider<Executor> as a Kotlin function, and each invocation calls get() on it.
 */
package app.provider

import java.util.concurrent.Executor
import javax.inject.Provider

class ExecutorProvider(private val provider: Provider<Executor>) : () -> Executor {
    override fun invoke(): Executor {
        return provider.get()
    }
}
