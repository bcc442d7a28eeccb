/*
 * Stand-in for Play Core's asset-pack bundle keys (com.google.android.play:asset-delivery, not served
 * here) under the name ud.ZoomRangeListData: a(key, packName) is the key of that value for one pack.
 */
package ud;

public final class ZoomRangeListData {
    private ZoomRangeListData() {
    }

    public static String a(String key, String packName) {
        return key + ":" + packName;
    }
}
