/*
 * Generic single-method callback that delivers one result value.
 */
package app.audio;

public interface ResultCallback<T> {
   void onResult(T result);
}
