// Stand-in for the DivKit template class w8_2 whose shared constant the merged validators in this package read.
package app.dispatch4;

public final class w8_2 {
    public static final w8_2 c = new w8_2();

    private w8_2() {
    }
}
