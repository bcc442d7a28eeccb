// Stand-in for a DivKit internal (DivKit is not served) known only by its minified name: reads one int from a host.
package ot;

public final class q_2 {

    private q_2() {
    }

    public interface a_2 {
        int d();
    }
}
