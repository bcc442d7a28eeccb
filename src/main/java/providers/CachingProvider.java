package providers;

import dagger.internal.DoubleCheck;

import inject.InstanceProvider;

/**
 * Calls the wrapped provider once and hands out that same result on every later get().
 */
public final class CachingProvider<T> implements InstanceProvider<T> {
  /**
   * Marks a value that has not been computed yet.
   */
  public static final Object UNSET = new Object();

  private final javax.inject.Provider<T> delegate;

  public CachingProvider(InstanceProvider<T> provider) {
    this.delegate = DoubleCheck.provider(provider);
  }

  @Override
  public T get() {
    return delegate.get();
  }
}
