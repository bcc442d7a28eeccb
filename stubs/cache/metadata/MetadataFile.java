// Stand-in for the IronSource SDK's cache file type (not served here), as cache/metadata's
// MetadataStore makes it: a plain file named by its directory and file name.
package cache.metadata;

import java.io.File;

public class MetadataFile extends File {
    public MetadataFile(String parent, String name) {
        super(parent, name);
    }
}
