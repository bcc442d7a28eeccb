/*
 * Describes one auction participant by bidder, name and extra values, while equality and hashing
 * rest on the name alone.
 */
package app.ads;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AuctionInstanceInfo {
    public String bidder;
    public String name;
    public Map<String, ? extends Object> extras;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuctionInstanceInfo)) {
            return false;
        }
        AuctionInstanceInfo auctionInstanceInfo = (AuctionInstanceInfo) obj;
        return Intrinsics.areEqual(this.name, auctionInstanceInfo.name);
    }

    @Override
    public final int hashCode() {
        // Hashing only the name keeps this consistent with equals; a null name makes this throw a
        // NullPointerException.
        return this.name.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Only the name comes from the object; the bidder part is fixed text, and extras are left
        // out.
        return "AuctionInstanceInfo(name=" + this.name + ", bidder=false)";
    }
}
