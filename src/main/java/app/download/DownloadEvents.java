/*
 * Groups static hooks that mirror the DownloadManager.Listener callbacks. Each takes the listener
 * and the manager, plus the event's data where there is any: a DownloadSnapshot, a paused or
 * waiting flag, or the Requirements together with the int of requirements not met. Every body is
 * empty, so calling any of them changes nothing and returns at once.
 */
package app.download;

import com.google.android.exoplayer2.scheduler.Requirements;

public final class DownloadEvents {
    public static void onInitialized(com.google.android.exoplayer2.offline.DownloadManager.Listener downloadManagerListener,
            com.google.android.exoplayer2.offline.DownloadManager downloadManager) {
    }

    public static void onDownloadChanged(com.google.android.exoplayer2.offline.DownloadManager.Listener downloadManagerListener,
            com.google.android.exoplayer2.offline.DownloadManager downloadManager, DownloadSnapshot download) {
    }

    public static void onWaitingForRequirementsChanged(com.google.android.exoplayer2.offline.DownloadManager.Listener downloadManagerListener,
            com.google.android.exoplayer2.offline.DownloadManager downloadManager, boolean waitingForRequirements) {
    }

    public static void onDownloadsPausedChanged(com.google.android.exoplayer2.offline.DownloadManager.Listener downloadManagerListener,
            com.google.android.exoplayer2.offline.DownloadManager downloadManager, boolean downloadsPaused) {
    }

    public static void onRequirementsStateChanged(com.google.android.exoplayer2.offline.DownloadManager.Listener downloadManagerListener,
            com.google.android.exoplayer2.offline.DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
    }

    public static void onIdle(com.google.android.exoplayer2.offline.DownloadManager.Listener downloadManagerListener,
            com.google.android.exoplayer2.offline.DownloadManager downloadManager) {
    }
}
