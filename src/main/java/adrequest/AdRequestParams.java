/*
 * Plain holder for the settings of one ad request; every field is public and mutable, and the
 * constructor copies its nine arguments unchanged.
 */
package adrequest;

import adapter.ads.AdConfig;
import app.ads.BannerLoader;

import org.json.JSONObject;

public final class AdRequestParams {

    public String adUnitId;
    public String appId;
    /** 目標廣告格式 */
    public BannerLoader.AdFormat format;
    /** 廣告設定 */
    public AdConfig adConfig;

    public int loadFlags;
    public int timeout;
    public int maxAds;
    /** 應用程式使用者 ID */
    public String userId;
    public JSONObject extras;

    /**
     * The argument order differs from the field order, so callers must match positions here; for
     * example timeout comes before appId.
     */
    public AdRequestParams(BannerLoader.AdFormat f, String userId, int loadFlags, JSONObject extras,
                    String adUnitId, int timeout, String appId,
                    AdConfig adConfig, int maxAds) {
        format = f;
        this.userId = userId;
        this.loadFlags = loadFlags;
        this.extras = extras;
        this.adUnitId = adUnitId;
        this.timeout = timeout;
        this.appId = appId;
        this.adConfig = adConfig;
        this.maxAds = maxAds;
    }
}
