/*
 * Holds a Scheduler set once at construction, with no behaviour of its own.
 */
package scheduling;

public class SchedulerWrapper {

    public final Scheduler scheduler;

    public SchedulerWrapper(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
