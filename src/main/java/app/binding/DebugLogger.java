package app.binding;

/**
 * Same as DebugLog, under the name some callers use.
 */
public final class DebugLogger {

    public static void log(String message, String value) {
        DebugLog.log(message, value);
    }
}
