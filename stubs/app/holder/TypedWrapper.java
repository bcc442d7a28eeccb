// Stand-in for an R8-merged base class of outside SDK code (not served here) that app/ads/AdListeners
// (kind 23) and matrix/Quaternion (kind 28) extend: it keeps the kind number it was made with and the
// merged value field (target) that Quaternion reads as its four float components (made here for kind 28,
// the only kind whose file reads them); copyMatrix copies another
// wrapper's float components into this one's. AdListeners calls nothing else on it.
package app.holder;

public class TypedWrapper {
    public final int kind;
    public Object target;

    public TypedWrapper(int kind) {
        this.kind = kind;
        if (kind == 28) {
            target = new float[4];
        }
    }

    public void copyMatrix(TypedWrapper other) {
        float[] from = (float[]) other.target;
        float[] to = (float[]) target;
        if (to == null || to.length < from.length) {
            target = from.clone();
        } else {
            System.arraycopy(from, 0, to, 0, from.length);
        }
    }
}
