// Stand-in for the DivKit value validator (ct.k_2).
package ct;

public interface k_2<T> {
    boolean e(T value);
}
