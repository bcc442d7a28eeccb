// Stand-in for an ad SDK's internal event type (not served here) that the loader and listener
// interfaces in app/ads2 take; they pass it on and call nothing on it.
// ad/bridge's ad callback runnables build one as a show error: its code and cause, which it keeps.
package events;

public class AdShowParams {
    public Code code;
    public Exception exception;

    public AdShowParams() {
    }

    public AdShowParams(Code code, Exception exception, int defaults) {
        this.code = code;
        this.exception = exception;
    }

    public enum Code {
        SESSION_NOT_STARTED,
        NO_CACHED_AD
    }
}
