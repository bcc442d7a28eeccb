// Stand-in for a DivKit default object (not served here) that the app's ConstantProvider hands
// out; the one shared DEFAULT instance has no members the app uses.
package scheduling;

public final class SchedulingDefaults {

    public static final SchedulingDefaults DEFAULT = new SchedulingDefaults();

    private SchedulingDefaults() {
    }
}
