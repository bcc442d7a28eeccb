// Stand-in for the IronSource mediation SDK's per-instance provider config (not served here), as
// app/waterfall's BaseSmashQueue and PriorityComparator read it: the instance's waterfall priority.
package mediation;

public class SmashConfig {
    public final int priority;

    public SmashConfig(int priority) {
        this.priority = priority;
    }
}
