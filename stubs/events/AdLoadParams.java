// Stand-in for an ad SDK's internal event type (not served here) that the loader and listener
// interfaces in app/ads2 take; they pass it on and call nothing on it.
// ad/bridge's ad callback runnables build one as a load error: its code and cause, which it keeps.
package events;

public class AdLoadParams {
    public Code code;
    public Exception exception;

    public AdLoadParams() {
    }

    public AdLoadParams(Code code, Exception exception, int defaults) {
        this.code = code;
        this.exception = exception;
    }

    public enum Code {
        SESSION_NOT_STARTED
    }
}
