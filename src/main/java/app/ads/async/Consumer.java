/*
 * Receives a single value of type T through accept, returning nothing.
 */
package app.ads.async;

public interface Consumer<T> {
	void accept(T obj);
}
