package app.ads.function;

/**
 * A single yes-or-no test; null handling is up to each implementation.
 */
public interface Predicate<T> {
	/**
	 * Does this predicate apply to the specified object instance?
	 */
	boolean apply(T instance);
}
