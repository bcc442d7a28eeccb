// Stand-in for an internal type of the Chartboost SDK (not served here) that ad/bridge/OmidBridge names as OmidLogger;
// OmidBridge reads the OM SDK's log level, which stays 0 (no logging).
package ad.bridge;

public final class OmidLogger {

    public static int level;
}
