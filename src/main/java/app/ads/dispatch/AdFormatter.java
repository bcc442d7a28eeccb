package app.ads.dispatch;

import com.yandex.mobile.ads.impl.kh;
import com.yandex.mobile.ads.impl.kn_2;

/**
 * Returns the display text of an item, falling back to its {@code a} value.
 */
public final class AdFormatter {
    static {
        // Forces initialization of kh.
        kh instance = kh.a;
    }
    /**
     * Delegates to getDisplayText unchanged, so both return the same text.
     */
    public static String getText(kn_2 ad) {
        return getDisplayText(ad);
    }
    /**
     * Returns h when it is set. Otherwise it returns ad.a.toString(), which throws if a is also
     * null.
     */
    public static String getDisplayText(kn_2 ad) {
        String h = ad.h;
        if(h==null){
            return ad.a.toString();
        }
        return h;
    }
}
