/*
 * Wraps two codes in a new CodePair and stores it in a map under one event.
 */
package valvabex;

import java.util.Map;

public final class EventCodes {

     /**
      * The map is raw, so the compiler does not check its key and value types.
      */
     public static void putCodes(int mediationCode, int providerCode, Map codesByEvent, AdEvent adEvent) {
         codesByEvent.put(adEvent, new AdEventTracker.CodePair(mediationCode, providerCode));
     }
}
