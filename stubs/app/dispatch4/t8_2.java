// Stand-in for the DivKit template class t8_2 whose shared constant the merged validators in this package read.
package app.dispatch4;

public final class t8_2 {
    public static final t8_2 i_4 = new t8_2();

    private t8_2() {
    }
}
