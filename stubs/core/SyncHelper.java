// Stand-in for an ad SDK's synchronisation helper object (a Kotlin object); the app's merged DispatchRunnable (kind 4) names it while counting a latch down.
package core;

public final class SyncHelper {
    public static final SyncHelper INSTANCE = new SyncHelper();

    private SyncHelper() {
    }
}
