/*
 * Immutable value holding four reachability fields for a request body, with value-based equality,
 * hashing and a readable string form. Any field may be null except openRtbConnectionType, which
 * hashCode dereferences.
 */
package ad.bridge;

import com.chartboost.sdk.impl.OpenRtbConnectionType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the reachability fields of a request body.
 */
public final class ReachabilityBodyFields {
    public final Integer activeNetworkConnectionType;
    public final Integer cellularConnectionType;
    public final String detailedConnectionType;
    public final OpenRtbConnectionType openRtbConnectionType;

    /**
     * Constructs a new ReachabilityBodyFields object.
     *
     * @param cellularConnectionType       The cellular connection type
     * @param activeNetworkConnectionType  The connection type from active network
     * @param detailedConnectionType       The detailed connection type
     * @param openRtbConnectionType        The OpenRTB connection type
     */
    public ReachabilityBodyFields(Integer cellularConnectionType, Integer activeNetworkConnectionType, String detailedConnectionType, OpenRtbConnectionType openRtbConnectionType) {
        this.cellularConnectionType = cellularConnectionType;
        this.activeNetworkConnectionType = activeNetworkConnectionType;
        this.detailedConnectionType = detailedConnectionType;
        this.openRtbConnectionType = openRtbConnectionType;
    }

    public ReachabilityBodyFields() {
        // Defaults to no cellular or detailed type, active network type 0 and the UNKNOWN OpenRTB
        // type; because 0 is set rather than null, this is not equal to an instance built with a
        // null active type.
        this(null, 0, null, OpenRtbConnectionType.UNKNOWN);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReachabilityBodyFields)) return false;
        ReachabilityBodyFields reachabilityBodyFields = (ReachabilityBodyFields)other;
        // The integers and the string compare by value, with two nulls counting as equal; the enum
        // compares by identity.
        if (!Intrinsics.areEqual(this.cellularConnectionType, reachabilityBodyFields.cellularConnectionType)) return false;
        if (!Intrinsics.areEqual(this.activeNetworkConnectionType, reachabilityBodyFields.activeNetworkConnectionType)) return false;
        if (!Intrinsics.areEqual(this.detailedConnectionType, reachabilityBodyFields.detailedConnectionType)) return false;
        return this.openRtbConnectionType == reachabilityBodyFields.openRtbConnectionType;
    }

    @Override
    public int hashCode() {
        Integer integer = this.cellularConnectionType;
        // Combines fields with a multiplier of 31, nulls contributing 0. For the default instance
        // every step yields 0, so the result equals openRtbConnectionType's own hash.
        int n = (integer != null ? integer.hashCode() : 0) * 31;
        Integer integer2 = this.activeNetworkConnectionType;
        int n2 = (n + (integer2 != null ? integer2.hashCode() : 0)) * 31;
        String string = this.detailedConnectionType;
        return (n2 + (string != null ? string.hashCode() : 0)) * 31 + this.openRtbConnectionType.hashCode();
    }

    @Override
    public String toString() {
        // Labels the active-network field connectionTypeFromActiveNetwork and the enum
        // openRTBConnectionType, unlike the field names.
        return "ReachabilityBodyFields(cellularConnectionType=" + this.cellularConnectionType + ", connectionTypeFromActiveNetwork=" + this.activeNetworkConnectionType + ", detailedConnectionType=" + this.detailedConnectionType + ", openRTBConnectionType=" + this.openRtbConnectionType + ')';
    }
}
