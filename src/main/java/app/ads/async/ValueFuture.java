/*
 * Holds a value that can be set once, then hands it to any registered listeners through
 * TaskRunner.
 */
package app.ads.async;

import io.TaskRunner;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ValueFuture<T> {
	public final CountDownLatch latch = new CountDownLatch(1);
	public T value;
	public Collection<Consumer<T>> listeners;

	/**
	 * Only the first call stores the value. A zero-wait await reports whether the latch has
	 * already opened, so later calls return without change.
	 */
	public synchronized void set(T newValue) {
		while (true) {
			try {
				if (!latch.await(0, TimeUnit.MILLISECONDS)) {
					value = newValue;
					latch.countDown();
					if (listeners != null) {
						TaskRunner.execute(() -> {
							for (Consumer<T> consumer : listeners) {
								consumer.accept(newValue);
							}
							listeners = null;
						});
					}
				}
				return;
			} catch (InterruptedException ignored) {
			}
		}
	}
}
