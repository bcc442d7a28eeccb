// Stand-in for the DivKit template class x8_2 and its text validator.
package app.dispatch4;

public final class x8_2 {
    /** Accepts any text of length 1 or more. */
    public static final ct.k_2<String> a_6 = value -> value.length() >= 1;

    private x8_2() {
    }
}
