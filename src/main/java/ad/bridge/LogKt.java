/*
 * Provides static logging entry points that only check their arguments. Each method rejects a null
 * message through the Kotlin null-check intrinsic and has no other effect. Only logInfo also
 * rejects a null tag, so the others accept one.
 */
package ad.bridge;

public final class LogKt {
    public static final void logVerbose(String tag, String msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public static final void logWarning(String tag, String msg, Throwable e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public static final void logInfo(String tag, String msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public static final void logDebug(String tag, String msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public static final void logError(String tag, String msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public static final void logWtf(String tag, String msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
