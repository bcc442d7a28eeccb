// Stand-in for DivKit's state-path type (not served here), for the StateEntry that
// app/render2/StateBindingCallback takes.
package app.dispatch4;

public final class DivStateRoot {
    public static final class StateEntry {
    }
}
