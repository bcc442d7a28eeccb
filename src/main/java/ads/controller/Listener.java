/*
 * Callback pair: onResult takes a metadata file and error info; onFailure takes only a file.
 */
package ads.controller;

import cache.metadata.MetadataFile;
import errors.AdErrorInfo;

public interface Listener {
    void onResult(MetadataFile output, AdErrorInfo AdErrorInfo);

    void onFailure(MetadataFile path);
}
