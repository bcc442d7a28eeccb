/*
 * Stand-in for Play Core's asset-delivery callable (com.google.android.play:asset-delivery, not served
 * here) under the minified package rf: a() computes a value on the session thread.
 */
package rf;

public interface Receiver {
    Object a();
}
