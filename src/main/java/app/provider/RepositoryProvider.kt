/*
 * Exposes a Provider<HistogramReporter> as a Kotlin function, and each invocation calls get() on
 * it.
 */
package app.provider

import javax.inject.Provider
import metrics.HistogramReporter

class RepositoryProvider(private val provider: Provider<HistogramReporter>) : () -> HistogramReporter {
    override fun invoke(): HistogramReporter {
        return provider.get()
    }
}
