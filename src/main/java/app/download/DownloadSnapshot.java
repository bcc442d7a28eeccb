/*
 * Holds one download's request, state, start and update times, content length, failure reason and
 * stop flags, plus a progress object. The full constructor checks two rules before storing
 * anything and throws IllegalArgumentException on a breach: stopFlags is nonzero exactly when
 * state is 4, and a nonzero failureReason excludes states 0 and 2. Every field is final, but the
 * fields inside the progress object stay writable.
 */
package app.download;

import com.google.android.exoplayer2.offline.DownloadRequest;

import java.util.Objects;

public final class DownloadSnapshot {
    public final long contentLength;

    public final DownloadRequest request;

    public final DownloadProgress progress;

    public final int stopFlags;

    public DownloadSnapshot(DownloadRequest request, int state,
                            long startTimeMs, long updateTimeMs, long contentLength,
                            int failureReason, int stopFlags) {
        this(request, state, startTimeMs, updateTimeMs, contentLength,
                failureReason, stopFlags, new DownloadProgress());
    }

    public DownloadSnapshot(DownloadRequest request, int state,
                            long startTimeMs, long updateTimeMs, long contentLength,
                            int failureReason, int stopFlags, DownloadProgress progress) {
        Objects.requireNonNull(progress);
        com.google.android.exoplayer2.util.Assertions.checkArgument(
                (stopFlags == 0) == (state != 4));
        if (failureReason != 0) {
            com.google.android.exoplayer2.util.Assertions.checkArgument(!(state == 2 || state == 0));
        }
        this.request = request;
        this.startTimeMs = startTimeMs;
        this.updateTimeMs = updateTimeMs;
        this.state = state;
        this.contentLength = contentLength;
        this.failureReason = failureReason;
        this.stopFlags = stopFlags;
        this.progress = progress;
    }

    public final int state;

    public final long startTimeMs;
    public final long updateTimeMs;

    public final int failureReason;
}
