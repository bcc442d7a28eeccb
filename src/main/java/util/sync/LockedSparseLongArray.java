/*
 * SparseLongArray whose overridden reads and writes run under one ReentrantReadWriteLock: get,
 * size, the index lookups and clone share the read lock, while put, append, delete, removeAt and
 * clear take the write lock. Each call locks on its own, so a loop of size() then keyAt(i) and
 * valueAt(i) can see the array change between calls unless the caller holds readLock around it.
 */
package util.sync;

import android.annotation.TargetApi;
import android.util.SparseLongArray;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A SparseLongArray locked by a ReadWriteLock.
 */

@TargetApi(18)
public class LockedSparseLongArray extends SparseLongArray {
  public final Lock writeLock;
  public final Lock readLock;

  public LockedSparseLongArray() {
    super();
    ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    writeLock = lock.writeLock();
    readLock = lock.readLock();
  }

  /**
   * SparseLongArray.append is fast when key is larger than every stored key and otherwise acts
   * like put; either way it writes under the write lock.
   */
  @Override public void append(final int key, final long value) {
    try {
      writeLock.lock();
      super.append(key, value);
    } finally {
      try {
        writeLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  @Override public void clear() {
    try {
      writeLock.lock();
      super.clear();
    } finally {
      try {
        writeLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  @Override public void delete(final int key) {
    try {
      writeLock.lock();
      super.delete(key);
    } finally {
      try {
        writeLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  /**
   * Returns valueIfKeyNotFound when key is absent, so get(7, -1) on an empty array gives -1.
   */
  @Override public long get(final int key, final long valueIfKeyNotFound) {
    try {
      readLock.lock();
      return super.get(key, valueIfKeyNotFound);
    } finally {
      try {
        readLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  /**
   * Negative when key is absent, since SparseLongArray binary-searches its sorted keys.
   */
  @Override public int indexOfKey(final int key) {
    try {
      readLock.lock();
      return super.indexOfKey(key);
    } finally {
      try {
        readLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  @Override public int indexOfValue(final long value) {
    try {
      readLock.lock();
      return super.indexOfValue(value);
    } finally {
      try {
        readLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  /**
   * index runs from 0 to size() minus 1, with keys in ascending order.
   */
  @Override public int keyAt(final int index) {
    try {
      readLock.lock();
      return super.keyAt(index);
    } finally {
      try {
        readLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  @Override public void put(final int key, final long value) {
    try {
      writeLock.lock();
      super.put(key, value);
    } finally {
      try {
        writeLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  @Override public void removeAt(final int index) {
    try {
      writeLock.lock();
      super.removeAt(index);
    } finally {
      try {
        writeLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  @Override public int size() {
    try {
      readLock.lock();
      return super.size();
    } finally {
      try {
        readLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  @Override public long valueAt(final int index) {
    try {
      readLock.lock();
      return super.valueAt(index);
    } finally {
      try {
        readLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  /**
   * Copies under the read lock so no write can change the array mid-copy.
   */
  @Override public SparseLongArray clone() {
    try {
      readLock.lock();
      return super.clone();
    } finally {
      try {
        readLock.unlock();
      } catch (Throwable ignored) {}
    }
  }

  /**
   * Same as the no-argument constructor but sizes storage for initialCapacity keys.
   */
  public LockedSparseLongArray(final int initialCapacity) {
    super(initialCapacity);
    ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    writeLock = lock.writeLock();
    readLock = lock.readLock();
  }
}
