/*
 * Queue contract that is also a Handle and reports a count for a given integer mode.
 */
package collections2;

import streams.Handle;

public interface IntQueue<T> extends Handle, Queue2 {
  int countFor(int mode);
}
