/*
 * Each method ignores its Metadata.Entry argument: getEntryBytes and extractTextInfo return null,
 * and readEntryInto leaves the builder untouched.
 */
package metadata;

import com.yandex.mobile.ads.exo.metadata.Metadata;
import com.yandex.mobile.ads.impl.ad0;
import com.yandex.mobile.ads.impl.vw_2;

public final class MetadataUtils {

    public static byte[] getEntryBytes(Metadata.Entry entry) {
        return null;
    }

    public static vw_2 extractTextInfo(Metadata.Entry entry) {
        return null;
    }

    public static void readEntryInto(Metadata.Entry entry,
                                     ad0.a_2 builder) {
    }
}
