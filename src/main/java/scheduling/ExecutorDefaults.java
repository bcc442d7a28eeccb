package scheduling;

import java.util.concurrent.TimeUnit;

public final class ExecutorDefaults {

    public static void schedule(Scheduler schedulerWrapper,
                                String actionName, long delay,
                                long timeout, long period,
                                TimeUnit timeUnit, int priority) {
        // Delegates to the deprecated overload, which takes the period before the timeout; the int
        // priority widens to long.
        schedulerWrapper.scheduleDeprecated(actionName, delay, period, timeout, timeUnit, priority);
    }
}
