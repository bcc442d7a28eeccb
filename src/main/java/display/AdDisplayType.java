package display;

/**
 * Kind of ad a slot asks for. code is the server's "ad_format" value; NONE (a full-screen
 * request of no fixed format) has no server code.
 */
public enum AdDisplayType {
    NONE(-1),
    VIDEO(0),
    BANNER(1),
    INTERSTITIAL(3),
    BRANDING(4),
    NATIVE(5);

    public final int code;

    AdDisplayType(int code) {
        this.code = code;
    }
}
