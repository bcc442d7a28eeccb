/*
 * Appends the slot name, then the message, to the caller's builder and logs the joined text at
 * debug level.
 */
package ads.manager;

import com.tellalin.sdk.AdConfig;
import logging.Logger2;

public final class AdLogger {

    public static void logSlotMessage(AdConfig adConfig, StringBuilder stringBuilder, String message) {
        stringBuilder.append(adConfig.getSlotName()).append(message);
        Logger2.debug(stringBuilder.toString());
    }
}
