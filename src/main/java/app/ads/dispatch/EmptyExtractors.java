/*
 * getExtractors ignores the Uri and the header map and returns instance.a(). The other two methods
 * return a new zero-length array on each call.
 */
package app.ads.dispatch;

import android.net.Uri;

import com.yandex.mobile.ads.impl.ru_2;
import com.yandex.mobile.ads.impl.vu_2;

import java.util.Map;

/**
 * Extractor factory helpers.
 */
public final class EmptyExtractors {

    public static ru_2[] getExtractors(vu_2 instance,Uri uri,Map requestHeaders) {
        return instance.a();
    }
    public static ru_2[] createExtractors() {
        return emptyExtractors();
    }
    public static ru_2[] emptyExtractors() {
        return new ru_2[0];
    }
}
