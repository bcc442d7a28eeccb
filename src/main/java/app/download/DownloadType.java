package app.download;

/**
 * Kind of file whose download is recorded.
 */
public enum DownloadType {
    VIDEO_DOWNLOAD
}
