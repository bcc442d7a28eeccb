/*
 * Static logging facade over Timber with a single private-constructed instance, INTERNAL.
 * One-argument debug, info and warn calls, and error with a throwable, forward to Logger2, which
 * uses its fixed tag and gates debug and info on Logger2.debugEnabled. Tagged overloads call
 * Timber directly with the caller's tag and are not gated.
 */
package logging;

import timber.log.Timber;

public final class Logger {

    public enum Level {
        ERROR
    }

    public static final Logger INTERNAL = new Logger();

    public static final AppLogger INSTANCE = AppLogger.INSTANCE;

    private Logger() {
    }

    public static Logger getInstance() {
        return INTERNAL;
    }

    public static Logger getSharedInstance() {
        return INTERNAL;
    }

    /**
     * Returns true when at least one Timber tree is planted; the tag argument plays no part.
     */
    public static boolean isDebugEnabled(String tag) {
        return Timber.treeCount() > 0;
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void log(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void logMessage(String tag, String message) {
        log(tag, message);
    }

    /**
     * Going through Logger2 means this message is dropped while Logger2.debugEnabled is false,
     * unlike the tagged overload below.
     */
    public static void debug(String message) {
        Logger2.debug(message);
    }

    public static void debug(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void info(String message) {
        Logger2.info(message);
    }

    public static void info(String tag, String message) {
        Timber.tag(tag).i(message);
    }

    public static void warn(String message) {
        Logger2.warn(message);
    }

    public static void warn(String tag, String message) {
        Timber.tag(tag).w(message);
    }

    public static void error(String message, Throwable throwable) {
        Logger2.error(message, throwable);
    }

    public static void error(String tag, String message) {
        Timber.tag(tag).e(message);
    }

    /**
     * The tag comes last here, and Timber receives the throwable before the message.
     */
    public static void logError(String message, Throwable throwable, String tag) {
        Timber.tag(tag).e(throwable, message);
    }
}
