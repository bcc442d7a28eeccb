// Stand-in for the shrunk app's copy of concurrent-futures' CallbackToFutureAdapter (futures.FutureBridge, part of no
// served library): Resolver ends a pending future with a value or an error; whoever hands one out implements it.
package futures;

public final class FutureBridge {
    private FutureBridge() {
    }

    public interface Resolver {
        boolean resolve(Object value);

        boolean reject(Throwable error);
    }
}
