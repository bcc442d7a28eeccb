package ad.bridge;

/**
 * Runs a callback either now or after a delay given in milliseconds.
 */
public interface DelayedTaskRunner {

    void runImmediately(t30.a_2<i30.s_2> adListener);

    void scheduleAfter(long delayMillis, t30.a_2<i30.s_2> adListener);
}
