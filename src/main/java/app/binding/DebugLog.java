package app.binding;

import logging.Logger2;

/**
 * Debug log of a message followed by a value, e.g. log("onPageFinished: ", url).
 */
public final class DebugLog {

    public static void log(String message, String value) {
        Logger2.debug(message + value);
    }
}
