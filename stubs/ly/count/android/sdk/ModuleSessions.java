/*
 * Stand-in for the Countly Android SDK's ModuleSessions (ly.count.android:sdk) under its minified
 * members: g() begins a session and h(deviceIdOverride) ends it. The session is only kept here.
 */
package ly.count.android.sdk;

public class ModuleSessions {

    private final ModuleLog log;
    private long sessionStart = -1;

    ModuleSessions(ModuleLog log) {
        this.log = log;
    }

    /** beginSessionInternal(). */
    public void g() {
        sessionStart = System.currentTimeMillis();
        log.a("[ModuleSessions] 'beginSessionInternal'");
    }

    /** endSessionInternal(deviceIdOverride). */
    public void h(String deviceIdOverride) {
        if (sessionStart >= 0) {
            log.a("[ModuleSessions] 'endSessionInternal' after " + (System.currentTimeMillis() - sessionStart) + " ms");
        }
        sessionStart = -1;
    }
}
