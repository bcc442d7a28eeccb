/*
 * Mutable state for one auction request of a single ad format, gathering the participating
 * instances, their names, the bid details, the response and progress flags. Two requests count as
 * equal whenever they share the same format, so a hash set or map keeps at most one entry per
 * format.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AuctionRequestParams {

    public final BannerLoader.AdFormat adUnit;

    public final ArrayList<AuctionInstanceInfo> instances;

    public List<String> names;

    public String bidId;
    public boolean bidding;

    public AuctionResponse response;
    public boolean refreshing;
    public boolean done;

    public AdSize2 size;

    public Map<String, Object> extras;
    public int index;
    public boolean loaded;
    public boolean requested;

    public final void setNames(List<String> list) {
        // The Kotlin intrinsic check throws on null, so names can never be set to null through
        // this setter.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.names = list;
    }

    @Override
    public final int hashCode() {
        // Hashes the enum constant, which matches equals comparing formats by reference.
        return this.adUnit.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuctionRequestParams)) {
            return false;
        }
        return this.adUnit == ((AuctionRequestParams) obj).adUnit;
    }

    @Override
    public final String toString() {
        return "AuctionRequestParams(adUnit=" + this.adUnit + ')';
    }

    public AuctionRequestParams(BannerLoader.AdFormat adUnit) {
        super();
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        this.adUnit = adUnit;
        instances = new ArrayList<>();
        extras = new HashMap<>();
        names = new ArrayList<>();
        // Collections start empty and the index starts at -1, below any valid list position; bidId
        // starts as an empty string rather than null.
        index = -1;
        bidId = "";
    }
}
