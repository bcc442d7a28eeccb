// Stand-in for the shrunk app's copy of concurrent-futures' CallbackToFutureAdapter (futures.FutureAdapter, part of no
// served library): Completer is what completes a pending future; whoever hands one out implements set().
package futures;

public final class FutureAdapter {
    private FutureAdapter() {
    }

    public abstract static class Completer<T> {
        public abstract boolean set(T value);
    }
}
