/*
 * Maps integer codes to ad formats through a lookup table built once from every constant, so any
 * unknown code resolves to UNKNOWN instead of null.
 */
package ad.model;

import java.util.HashMap;

public enum AdFormat {
    UNKNOWN(-1),
    BANNER(0),
    INTERSTITIAL(1),
    REWARDED_VIDEO(2),
    NATIVE(3);
    
    public static HashMap<Integer, AdFormat> byCode = new HashMap<>();
    public final int code;

    static {
        for (AdFormat adFormat : values()) {
            byCode.put(Integer.valueOf(adFormat.code), adFormat);
        }
    }

    private AdFormat(int i) {
        this.code = i;
    }

    /**
     * A code missing from the table, such as 7, yields UNKNOWN, so callers never receive null
     * here.
     */
    public static AdFormat fromCode(int i) {
        AdFormat adFormat = byCode.get(Integer.valueOf(i));
        if (adFormat == null) {
            return UNKNOWN;
        }
        return adFormat;
    }
}
