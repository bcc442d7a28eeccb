// Stand-in for the IronSource SDK's error (not served here) that its demand-only listeners hand to
// ironsource/mediation's error listeners: the error code and message they read.
package common;

public class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // The third argument, as ironsource/mediation's ad wrappers pass it, is kept as given.
    public int type;

    public AdErrorInfo(int code, String message, int type) {
        this(code, message);
        this.type = type;
    }
}
