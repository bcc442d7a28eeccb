/*
 * Stand-in for Play Core's asset-pack session record (com.google.android.play:asset-delivery, not served
 * here) under the minified package rf: c is the session's state, whose c is the pack's last known status.
 */
package rf;

public class SessionEntry {
    public final State c = new State();

    public static class State {
        public int c;
    }
}
