package app.ads.dispatch;

public final class FlagUtils {
    // Sets bit 0x80 on the given value.
    public static int withFlag80(int value) {
        // The | 0 terms do not change the result. For example, 0x05 gives 0x85, and 0x85 stays
        // 0x85.
        return value | 0 | 0 | 0 | 0x80;
    }
}
