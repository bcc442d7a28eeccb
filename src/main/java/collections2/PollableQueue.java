/*
 * Narrows Queue2's poll so that callers need not handle a checked Throwable.
 */
package collections2;

public interface PollableQueue<T> extends Queue2<T> {
  @Override
  T poll();
}
