/*
 * Holds one ad request: a fixed requestId and location, plus a mutable bid response, banner data,
 * ad unit and two tracking flags. equals and hashCode use every field, so changing a field of an
 * instance stored in a hash-based collection changes its hash and loses it there. toString prints
 * all fields for logging.
 */
package ad.bridge;

import androidx.recyclerview.widget.o_2;
import util.core.StringBuilderFactory;
import com.chartboost.sdk.impl.f2_2;
import kotlin.jvm.internal.Intrinsics;
import strings.StringHash;

public final class AppRequest {
    public f2_2 adUnit;
    public AdUnitBannerData bannerData;
    public String bidResponse;
    public final String location;
    public boolean isTrackedCache;
    public boolean isTrackedShow;
    public final int requestId;

    public AppRequest(int requestId, String location, String bidResponse, AdUnitBannerData bannerData, f2_2 adUnit, boolean isTrackedCache, boolean isTrackedShow, int defaultsMask) {
        // bits 0x20 and 0x40 of the mask make the tracking flags fall back to false
        boolean trackedShow = false;
        // For example, a defaultsMask of 96 (0x20 | 0x40) gives false for both flags whatever was
        // passed, a mask of 0 keeps both arguments, and any other bits are ignored.
        boolean trackedCache = (defaultsMask & 32) != 0 ? false : isTrackedCache;
        trackedShow = (defaultsMask & 64) == 0 ? isTrackedShow : trackedShow;
        this.requestId = requestId;
        this.location = location;
        this.bidResponse = bidResponse;
        // Both fields start from the bannerData and adUnit arguments as given.
        this.bannerData = bannerData;
        this.adUnit = adUnit;
        this.isTrackedCache = trackedCache;
        this.isTrackedShow = trackedShow;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppRequest)) {
            return false;
        }
        AppRequest appRequest = (AppRequest) obj;
        if (this.requestId != appRequest.requestId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so the nullable fields need no separate
        // null checks.
        if (!Intrinsics.areEqual(this.location, appRequest.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bidResponse, appRequest.bidResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerData, appRequest.bannerData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adUnit, appRequest.adUnit)) {
            return false;
        }
        if (this.isTrackedCache != appRequest.isTrackedCache) {
            return false;
        }
        return this.isTrackedShow == appRequest.isTrackedShow;
    }

    public int hashCode() {
        // Seeds with requestId * 31 and folds in location through StringHash.accumulate. Each
        // nullable field then adds its hash, or 0 when null, and the total is multiplied by 31
        // before the next field. The two flags add 1 or 0, and the last one is not multiplied.
        int hash = StringHash.accumulate(this.location, this.requestId * 31, 31);
        String str = this.bidResponse;
        int hashCode = (hash + (str == null ? 0 : str.hashCode())) * 31;
        AdUnitBannerData adUnitBannerData = this.bannerData;
        int hashCode2 = (hashCode + (adUnitBannerData == null ? 0 : adUnitBannerData.hashCode())) * 31;
        f2_2 adUnitValue = this.adUnit;
        int hashCode3 = (hashCode2 + (adUnitValue == null ? 0 : adUnitValue.hashCode())) * 31;
        int i = this.isTrackedCache ? 1 : 0;
        int i2 = (hashCode3 + i) * 31;
        return i2 + (this.isTrackedShow ? 1 : 0);
    }

    public String toString() {
        StringBuilder m = StringBuilderFactory.create("AppRequest(id=");
        m.append(this.requestId);
        m.append(", location=");
        m.append(this.location);
        m.append(", bidResponse=");
        m.append(this.bidResponse);
        m.append(", bannerData=");
        m.append(this.bannerData);
        m.append(", adUnit=");
        m.append(this.adUnit);
        m.append(", isTrackedCache=");
        m.append(this.isTrackedCache);
        m.append(", isTrackedShow=");
        return o_2.a(m, this.isTrackedShow, ')');
    }
}
