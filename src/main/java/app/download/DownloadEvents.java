package app.download;

import com.google.android.exoplayer2.scheduler.Requirements;

/**
 * Every hook is an empty static method, so calling one has no effect on either argument.
 */
public final class DownloadEvents {
    public static void onInitialized(com.google.android.exoplayer2.offline.b_2.d_2 downloadManagerListener,
            com.google.android.exoplayer2.offline.b_2 downloadManager) {
    }

    public static void onDownloadChanged(com.google.android.exoplayer2.offline.b_2.d_2 downloadManagerListener,
            com.google.android.exoplayer2.offline.b_2 downloadManager, DownloadSnapshot download) {
    }

    public static void onWaitingForRequirementsChanged(com.google.android.exoplayer2.offline.b_2.d_2 downloadManagerListener,
            com.google.android.exoplayer2.offline.b_2 downloadManager, boolean waitingForRequirements) {
    }

    public static void onDownloadsPausedChanged(com.google.android.exoplayer2.offline.b_2.d_2 downloadManagerListener,
            com.google.android.exoplayer2.offline.b_2 downloadManager, boolean downloadsPaused) {
    }

    /**
     * requirements and notMetRequirements are accepted but never read here.
     */
    public static void onRequirementsStateChanged(com.google.android.exoplayer2.offline.b_2.d_2 downloadManagerListener,
            com.google.android.exoplayer2.offline.b_2 downloadManager, Requirements requirements, int notMetRequirements) {
    }

    public static void onIdle(com.google.android.exoplayer2.offline.b_2.d_2 downloadManagerListener,
            com.google.android.exoplayer2.offline.b_2 downloadManager) {
    }
}
