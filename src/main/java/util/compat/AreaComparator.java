/*
 * Orders android.util.Size values by pixel area.
 */
package util.compat;

import java.util.Comparator;

public final class AreaComparator implements Comparator<android.util.Size> {
    /**
     * With the flag false, smaller areas sort first. With it true the sign is flipped and larger
     * areas sort first.
     */
    public boolean mAscending = false;

    public AreaComparator(boolean ascending) {
        mAscending = ascending;
    }

    @Override
    public int compare(android.util.Size lhs, android.util.Size rhs) {
        // Areas are computed as long, so 50000 x 50000 (2.5 billion) does not overflow. For
        // example, 640x480 (307200) against 1920x1080 (2073600) gives -1 when the flag is false.
        long lhsArea = (long) lhs.getWidth() * lhs.getHeight();
        long rhsArea = (long) rhs.getWidth() * rhs.getHeight();
        int signum = Long.signum(lhsArea - rhsArea);
        return mAscending ? signum * -1 : signum;
    }
}
