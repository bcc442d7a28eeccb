// Stand-in for the DivKit template class r8_2 whose shared constant the merged validators in this package read.
package app.dispatch4;

public final class r8_2 {
    public static final r8_2 i = new r8_2();

    private r8_2() {
    }
}
