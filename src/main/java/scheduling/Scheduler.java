/*
 * Scheduling contract with two overloads that take the same arguments in the same order; only
 * priority differs, an int in schedule and a long in scheduleDeprecated.
 */
package scheduling;

import java.util.concurrent.TimeUnit;

public interface Scheduler {

    void schedule(String actionName,
                  long delay,
                  long interval,
                  long timeout,
                  TimeUnit timeUnit,
                  int priority);

    @Deprecated
    void scheduleDeprecated(String actionName,
                            long delay,
                            long interval,
                            long timeout,
                            TimeUnit timeUnit,
                            long priority);
}
