// Stand-in for the Chartboost SDK's internal error kinds (not served here): AdErrors.Error is the
// kind of error that ad/bridge/NativeBridgeListener's reportError passes on; its callers name no
// value of it.
package errors;

public final class AdErrors {
    private AdErrors() {
    }

    public enum Error {
    }
}
