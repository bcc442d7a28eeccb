/*
 * Value pairing an impression and an error, either of which may be null, with equality, hashing
 * and text form over both fields.
 */
package ad.bridge;

public final class ImpressionHolder {
    public final com.chartboost.sdk.impl.b2_2 impression;

    public final u7.a_2.b_2 error;

    public ImpressionHolder(com.chartboost.sdk.impl.b2_2 impression, u7.a_2.b_2 error) {
        this.impression = impression;
        this.error = error;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImpressionHolder)) {
            return false;
        }
        ImpressionHolder impressionHolder = (ImpressionHolder) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.impression, impressionHolder.impression)) {
            return false;
        }
        // The error is compared by identity, so only the same instance matches, while the
        // impression uses null-safe equals.
        return this.error == impressionHolder.error;
    }

    public int hashCode() {
        com.chartboost.sdk.impl.b2_2 impression = this.impression;
        // A null field adds 0, so a holder with both fields null hashes to 0.
        int iHashCode = (impression == null ? 0 : impression.hashCode()) * 31;
        u7.a_2.b_2 error = this.error;
        return iHashCode + (error != null ? error.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ImpressionHolder(impression=");
        sb2.append(this.impression);
        sb2.append(", error=");
        sb2.append(this.error);
        sb2.append(')');
        return sb2.toString();
    }
}
