// Stand-in for the Yandex Mobile Ads SDK internal downloader e_2: keeps the last progress it was told.
package com.yandex.mobile.ads.exo.offline;

public class e_2 {

    private long contentLength = -1L;
    private long bytesDownloaded;

    public long getContentLength() {
        return contentLength;
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    public static void a(e_2 downloader, long contentLength, long bytesCached, long newBytesCached) {
        downloader.contentLength = contentLength;
        downloader.bytesDownloaded = bytesCached;
    }
}
