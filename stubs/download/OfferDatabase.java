// Stand-in for the IronSource SDK's file-download request (not served here) that the tree names
// download.OfferDatabase: the file to save, its URL, the connect and read timeouts in milliseconds and the
// temp directory, as ads/controller/ScriptCall builds it and ads/controller/TaskRunner reads it back.
package download;

import cache.metadata.MetadataFile;

public class OfferDatabase {
    public final MetadataFile file;
    public final String url;
    public final int connectionTimeout;
    public final int readTimeout;
    public final String tempPath;

    public OfferDatabase(MetadataFile file, String url, int connectionTimeout, int readTimeout, String tempPath) {
        this.file = file;
        this.url = url;
        this.connectionTimeout = connectionTimeout;
        this.readTimeout = readTimeout;
        this.tempPath = tempPath;
    }
}
