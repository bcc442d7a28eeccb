package app.download;

/**
 * Volatile fields let a writer thread's updates reach readers without locking.
 */
public class DownloadProgress {
    /**
     * The number of downloaded bytes.
     */
    public volatile long downloadedBytes;

    /**
     * The percentage of the media that has been downloaded.
     */
    public volatile float percentDownloaded;
}
