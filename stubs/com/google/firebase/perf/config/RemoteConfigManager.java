// Stand-in for Firebase Performance's RemoteConfigManager (not served): remembers whether the last fetched
// remote configuration was activated.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {

    private Boolean lastActivated;

    public Boolean getLastActivated() {
        return lastActivated;
    }

    /** The fetch failure listener's body: the last activation is no longer known. */
    public static void b(RemoteConfigManager manager, Exception error) {
        manager.lastActivated = null;
    }

    /** The activate success listener's body. */
    public static void a(RemoteConfigManager manager, Boolean activated) {
        manager.lastActivated = activated;
    }
}
