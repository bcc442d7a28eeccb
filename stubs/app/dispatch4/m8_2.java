// Stand-in for the DivKit template class m8_2 whose shared constant the merged validators in this package read.
package app.dispatch4;

public final class m8_2 {
    public static final q_2 M = new q_2();

    private m8_2() {
    }
}
