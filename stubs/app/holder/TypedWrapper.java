// Stand-in for an R8-merged base class of outside SDK code (not served here) that app/ads/AdListeners
// (kind 23) extends: it keeps the kind number it was made with; AdListeners calls nothing else on it.
package app.holder;

public class TypedWrapper {
    public final int kind;

    public TypedWrapper(int kind) {
        this.kind = kind;
    }
}
