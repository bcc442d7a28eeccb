/*
 * Static helpers that log through Timber, always under the one tag TAG. Verbose, debug and info
 * output, including the formatted logdebug, first checks the shared mutable flag debugEnabled,
 * while warnings, errors and exceptions skip that check. Many methods are aliases that forward to
 * debug, info, warn or error (log, i, warning, e, logError and exception with a message), so
 * changing one of those also changes its aliases.
 */
package logging;

import timber.log.Timber;

public final class Logger2 {

    public static final String TAG = "Tellalin";

    /**
     * When false, only warnings and errors are written.
     */
    public static boolean debugEnabled = true;

    public static String packageName;

    /**
     * These three fields hold the same AppLogger.INSTANCE object under different names.
     */
    public static final logging.AppLogger AppLogger = logging.AppLogger.INSTANCE;
    public static final logging.AppLogger tree = logging.AppLogger.INSTANCE;
    public static final logging.AppLogger instance = logging.AppLogger.INSTANCE;

    private Logger2() {
    }

    public static void verbose(String message) {
        if (debugEnabled) {
            Timber.tag(TAG).v(message);
        }
    }

    public static void debug(String message) {
        if (debugEnabled) {
            Timber.tag(TAG).d(message);
        }
    }

    public static void log(String message) {
        debug(message);
    }

    /**
     * Timber fills format with args in the manner of String.format, and the debugEnabled check
     * runs before any formatting takes place.
     */
    public static void logdebug(String format, Object... args) {
        if (debugEnabled) {
            Timber.tag(TAG).d(format, args);
        }
    }

    public static void info(String message) {
        if (debugEnabled) {
            Timber.tag(TAG).i(message);
        }
    }

    public static void i(String message) {
        info(message);
    }

    public static void warn(String message) {
        Timber.tag(TAG).w(message);
    }

    public static void warning(String message) {
        warn(message);
    }

    public static void error(String message) {
        Timber.tag(TAG).e(message);
    }

    public static void error(String message, Throwable throwable) {
        Timber.tag(TAG).e(throwable, message);
    }

    public static void e(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
        error(message, throwable);
    }

    /**
     * Logs the throwable with no message of its own, so Timber uses its stack trace as the text.
     */
    public static void exception(Throwable throwable) {
        Timber.tag(TAG).e(throwable);
    }

    public static void exception(String message, Throwable throwable) {
        error(message, throwable);
    }
}
