// Stand-in for a DivKit internal (DivKit is not served) known only by its minified name; the app names only its a_2 type.
package ot;

public final class h_2 {

    private h_2() {
    }

    public interface a_2 {
    }
}
