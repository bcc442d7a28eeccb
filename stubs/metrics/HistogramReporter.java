// Stand-in for DivKit's histogram reporter (not served here) that app/provider/RepositoryProvider
// hands out from its injected provider; nothing calls a member of it.
package metrics;

public class HistogramReporter {
}
