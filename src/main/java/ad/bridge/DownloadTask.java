/*
 * Describes one download of a uri at a given priority, with an optional target file. Its hooks are
 * meant to be overridden: by default, headers and result building return empty holders, and the
 * response, progress and error callbacks do nothing.
 */
package ad.bridge;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;
import errors.RequestError;
import net.rallazo.TypedHolder;
import support.AdapterHolder;

public class DownloadTask<T> {
    public final String key;
    public final String uri;
    public final com.chartboost.sdk.impl.p1_2 priority;
    /**
     * Starts at 0; tryStart atomically moves it to -1.
     */
    public final AtomicInteger retryCount;
    public final File file;
    public long downloadedBytes = 0;
    public long totalBytes = 0;
    public long lastUpdate = 0;
    public int state = 0;

    public AdapterHolder createHeaders() {
        return new AdapterHolder((Map) null, (byte[]) null, (String) null);
    }

    public TypedHolder buildResult(ByteChunk raw) {
        return TypedHolder.of(null);
    }

    public void onResponse(T result, ByteChunk holder) {
    }

    public void onProgress(String uri, long progress) {
        Intrinsics.checkNotNullParameter(uri, "uri");
    }

    public void onError(RequestError error, ByteChunk holder) {
    }

    public DownloadTask(String key, String uri, com.chartboost.sdk.impl.p1_2 priority, File file) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(priority, "priority");
        this.key = key;
        this.uri = uri;
        this.priority = priority;
        this.retryCount = new AtomicInteger(0);
        this.file = file;
    }

    /**
     * Uses compareAndSet, so only a caller that finds the count at 0 gets true. Of two concurrent
     * callers only one wins, and any call after that returns false while the value is -1.
     */
    public final boolean tryStart() {
        return this.retryCount.compareAndSet(0, -1);
    }
}
