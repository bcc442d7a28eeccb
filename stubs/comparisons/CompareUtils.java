// Stand-in for the comparison helper the IronSource mediation SDK bundles (not served here under
// this name), as app/waterfall/PriorityComparator calls it: compares two values, nulls first, by
// handing them to kotlin-stdlib's compareValues.
package comparisons;

import kotlin.comparisons.ComparisonsKt;

public final class CompareUtils {
    private CompareUtils() {
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
