/*
 * Stand-in for the Countly Android SDK's ConnectionQueue (ly.count.android:sdk) under its minified
 * member i(referrer), sendReferrerData. Nothing is sent.
 */
package ly.count.android.sdk;

public class ConnectionQueue {

    private final ModuleLog log;

    ConnectionQueue(ModuleLog log) {
        this.log = log;
    }

    /** sendReferrerData(referrer). */
    public void i(String referrer) {
        log.a("[Connection Queue] referrer not sent (no Countly server): " + referrer);
    }
}
