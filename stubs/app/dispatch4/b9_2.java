// Stand-in for the DivKit template class b9_2 whose shared constant the merged validators in this package read.
package app.dispatch4;

public final class b9_2 {
    public static final b9_2 c = new b9_2();

    private b9_2() {
    }
}
