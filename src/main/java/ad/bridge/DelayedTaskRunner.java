/*
 * Interface for running a no-result callback either at once or after a delay in milliseconds.
 */
package ad.bridge;

public interface DelayedTaskRunner {

    void runImmediately(kotlin.jvm.functions.Function0<kotlin.Unit> adListener);

    void scheduleAfter(long delayMillis, kotlin.jvm.functions.Function0<kotlin.Unit> adListener);
}
