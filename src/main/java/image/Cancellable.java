/*
 * Declares one cancel operation, the handle type that every ImageLoader call returns.
 */
package image;

public interface Cancellable {
    void cancel();
}
