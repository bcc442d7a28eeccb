// Stand-in for the DivKit template class c9_2 and its text validator.
package app.dispatch4;

public final class c9_2 {
    /** Accepts any text of length 1 or more. */
    public static final ct.k_2<String> a_6 = value -> value.length() >= 1;

    private c9_2() {
    }
}
