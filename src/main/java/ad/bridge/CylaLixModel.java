/*
 * Mutable settings record with six fields, constructors that fill in defaults, and equality,
 * hashing and text form over all six fields. The masked constructor swaps each argument whose bit
 * is set for a fixed default. The no-argument constructor passes mask 63, so every field takes its
 * default.
 */
package ad.bridge;

public final class CylaLixModel {
    public boolean isEnabled;

    public boolean verificationEnabled;

    public int minVisibleDips;

    public int minVisibleDurationMs;

    public long visibilityCheckIntervalMs;

    public int traversalLimit;

    public CylaLixModel(boolean isEnabled, boolean verificationEnabled, int minVisibleDips, int minVisibleDurationMs, long visibilityCheckIntervalMs, int traversalLimit) {
        this.isEnabled = isEnabled;
        this.verificationEnabled = verificationEnabled;
        this.minVisibleDips = minVisibleDips;
        this.minVisibleDurationMs = minVisibleDurationMs;
        this.visibilityCheckIntervalMs = visibilityCheckIntervalMs;
        this.traversalLimit = traversalLimit;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CylaLixModel(boolean isEnabled, boolean verificationEnabled, int minVisibleDips, int minVisibleDurationMs, long visibilityCheckIntervalMs, int traversalLimit, int mask) {
        // Defaults in bit order are false, false, 1, 0, 100 and 25; for example mask 5 sets bits 1
        // and 4, giving isEnabled false and minVisibleDips 1 while the other four arguments are
        // kept.
        this((mask & 1) != 0 ? false : isEnabled, (mask & 2) != 0 ? false : verificationEnabled, (mask & 4) != 0 ? 1 : minVisibleDips, (mask & 8) != 0 ? 0 : minVisibleDurationMs, (mask & 16) != 0 ? 100L : visibilityCheckIntervalMs, (mask & 32) != 0 ? 25 : traversalLimit);
    }

    public CylaLixModel() {
        // 63 sets all six low bits, so the zeros passed here are discarded and the result is
        // (false, false, 1, 0, 100, 25).
        this(false, false, 0, 0, 0L, 0, 63);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CylaLixModel)) {
            return false;
        }
        CylaLixModel cylaLixModel = (CylaLixModel) obj;
        // Two models are equal only when all six fields match exactly; a difference in any one
        // field makes them unequal.
        if (this.isEnabled != cylaLixModel.isEnabled || this.verificationEnabled != cylaLixModel.verificationEnabled || this.minVisibleDips != cylaLixModel.minVisibleDips || this.minVisibleDurationMs != cylaLixModel.minVisibleDurationMs || this.visibilityCheckIntervalMs != cylaLixModel.visibilityCheckIntervalMs || this.traversalLimit != cylaLixModel.traversalLimit) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int enabledHash = this.isEnabled ? 1 : 0;
        int i = enabledHash * 31;
        int verificationHash = this.verificationEnabled ? 1 : 0;
        // Booleans count as 1 or 0, and each step multiplies the running total by 31 before adding
        // the next field.
        int partial = ((((i + verificationHash) * 31) + this.minVisibleDips) * 31 + this.minVisibleDurationMs) * 31;
        long interval = this.visibilityCheckIntervalMs;
        // The long interval is folded to an int by XORing its high and low 32-bit halves; 100
        // stays 100 because its high half is zero.
        return (partial + (int) (interval ^ interval >>> 32)) * 31 + this.traversalLimit;
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("CylaLixModel(isEnabled=");
        sb2.append(this.isEnabled);
        sb2.append(", verificationEnabled=");
        sb2.append(this.verificationEnabled);
        sb2.append(", minVisibleDips=");
        sb2.append(this.minVisibleDips);
        sb2.append(", minVisibleDurationMs=");
        sb2.append(this.minVisibleDurationMs);
        sb2.append(", visibilityCheckIntervalMs=");
        sb2.append(this.visibilityCheckIntervalMs);
        sb2.append(", traversalLimit=");
        return k1.b_2.a(sb2, this.traversalLimit, ')');
    }
}
