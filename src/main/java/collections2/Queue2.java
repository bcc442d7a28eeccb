/*
 * Minimal queue contract with clear, an emptiness check, offer, and a poll that may throw any
 * Throwable.
 */
package collections2;

public interface Queue2<T> {
  void clear();

  boolean isEmpty();

  boolean offer(T element);

  T poll() throws Throwable;
}
