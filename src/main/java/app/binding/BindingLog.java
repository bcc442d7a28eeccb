package app.binding;

/**
 * Same as DebugLog, under the name the interstitial web view uses.
 */
public final class BindingLog {

    public static void log(String message, String value) {
        DebugLog.log(message, value);
    }
}
