package ads.manager;

import com.tellalin.sdk.a_2;
import logging.Logger2;

public final class AdLogger {

    /**
     * Appends b() after the builder's current text, then message, and logs the result at debug
     * level.
     */
    public static void logSlotMessage(a_2 adConfig, StringBuilder stringBuilder, String message) {
        stringBuilder.append(adConfig.b()).append(message);
        Logger2.debug(stringBuilder.toString());
    }
}
