/*
 * Callback interface whose single no-argument method signals that work has finished.
 */
package ad.bridge;

public interface CompletionListener {
    void onComplete();
}
