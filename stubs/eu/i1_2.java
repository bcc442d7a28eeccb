// Stand-in for the extractors-factory helper inside the Yandex Mobile Ads SDK player (eu.i1_2).
package eu;

import android.net.Uri;
import com.yandex.mobile.ads.impl.ru_2;
import com.yandex.mobile.ads.impl.vu_2;
import java.util.Map;

public final class i1_2 {

    private i1_2() {
    }

    /** The uri and the headers do not change the choice: the factory's own extractors. */
    public static ru_2[] a(vu_2 factory, Uri uri, Map map) {
        return factory.a();
    }

    public static ru_2[] b() {
        return new ru_2[0];
    }
}
