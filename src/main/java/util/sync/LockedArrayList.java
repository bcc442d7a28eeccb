/*
 * ArrayList whose overridden add, set, remove-by-index and bulk methods take a read or write lock
 * from one ReentrantReadWriteLock, so lookups can run together while changes run alone. Methods
 * not overridden here, such as get, size and iterator, take no lock; callers wanting several calls
 * to act as one can hold the public locks themselves, which are reentrant.
 */
package util.sync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 *
 * A generic List implementation locked by a ReadWriteLock.
 *
 * @param <T> the class of item to contain
 */

public class LockedArrayList<T> extends ArrayList<T> {
  public final Lock readLock;
  public final Lock writeLock;

  public LockedArrayList() {
    ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    readLock = lock.readLock();
    writeLock = lock.writeLock();
  }

  /**
   * Appends value when no equal element exists and returns true; otherwise replaces the first
   * equal element in place and returns false. With [a, b] and b2 equal to b, the list becomes [a,
   * b2], size 2, result false.
   */
  public boolean addOrReplace(T value) {
    try {
      writeLock.lock();
      // Calls super methods directly, so the lookup and the change both happen under the one write
      // lock.
      int i = super.indexOf(value);
      if (i == -1) return super.add(value);
      super.set(i, value);
      return false;
    } finally {
      try {
        writeLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  @Override public boolean add(final T value) {
    try {
      writeLock.lock();
      return super.add(value);
    } finally {
      try {
        writeLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  @Override public boolean contains(final Object value) {
    try {
      readLock.lock();
      return super.contains(value);
    } finally {
      try {
        readLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  @Override public boolean containsAll(final Collection<?> c) {
    try {
      readLock.lock();
      for (Object value : c) {
        if (!super.contains(value)) return false;
      }
      return true;
    } finally {
      try {
        readLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  @Override public int indexOf(final Object value) {
    try {
      readLock.lock();
      return super.indexOf(value);
    } finally {
      try {
        readLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  @Override public T remove(final int index) {
    try {
      writeLock.lock();
      return super.remove(index);
    } finally {
      try {
        writeLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  @Override public boolean removeAll(final Collection<?> c) {
    try {
      writeLock.lock();
      boolean removed = false;
      // Walks the list and removes every element that c contains, returning true if any was
      // removed.
      for (Iterator<T> iterator = this.iterator(); iterator.hasNext(); ) {
        if (c.contains(iterator.next())) {
          iterator.remove();
          removed = true;
        }
      }
      return removed;
    } finally {
      try {
        writeLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  @Override public boolean retainAll(final Collection<?> c) {
    try {
      writeLock.lock();
      return super.retainAll(c);
    } finally {
      try {
        writeLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  @Override public T set(final int index, final T value) {
    try {
      writeLock.lock();
      return super.set(index, value);
    } finally {
      try {
        writeLock.unlock();
      } catch (Throwable ignored) {}
    }
  }
}
