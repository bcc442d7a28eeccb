/*
 * Stand-in for ZXing's PDF417 BoundingBox (com.google.zxing:core keeps it package-private) under the
 * minified package fj: the rows h to i (inclusive) that a detected symbol spans.
 */
package fj;

public class RowBounds {
    public final int h;
    public final int i;

    public RowBounds(int minY, int maxY) {
        this.h = minY;
        this.i = maxY;
    }

    public RowBounds(RowBounds other) {
        this(other.h, other.i);
    }
}
