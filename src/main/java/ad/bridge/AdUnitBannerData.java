/*
 * Immutable value holding a banner view and its width and height, with equality, hashing and text
 * form built from all three fields.
 */
package ad.bridge;

import android.view.ViewGroup;

public final class AdUnitBannerData {
    public final int bannerHeight;
    public final int bannerWidth;

    public final ViewGroup bannerView;

    public AdUnitBannerData(ViewGroup bannerView, int bannerWidth, int bannerHeight) {
        this.bannerView = bannerView;
        this.bannerWidth = bannerWidth;
        this.bannerHeight = bannerHeight;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdUnitBannerData)) {
            return false;
        }
        AdUnitBannerData adUnitBannerData = (AdUnitBannerData) obj;
        // Intrinsics.areEqual compares the views with equals and counts two nulls as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bannerView, adUnitBannerData.bannerView)) {
            return false;
        }
        if (this.bannerWidth != adUnitBannerData.bannerWidth) {
            return false;
        }
        return this.bannerHeight == adUnitBannerData.bannerHeight;
    }

    public int hashCode() {
        // Each step multiplies by 31 and adds the next field: a view hash of 1, width 320 and
        // height 50 give (1*31+320)*31+50 = 10931.
        return (((this.bannerView.hashCode() * 31) + this.bannerWidth) * 31) + this.bannerHeight;
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("AdUnitBannerData(bannerView=");
        sb2.append(this.bannerView);
        sb2.append(", bannerWidth=");
        sb2.append(this.bannerWidth);
        sb2.append(", bannerHeight=");
        return k1.b_2.a(sb2, this.bannerHeight, ')');
    }
}
