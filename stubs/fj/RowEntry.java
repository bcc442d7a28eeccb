/*
 * Stand-in for ZXing's PDF417 Codeword (com.google.zxing:core keeps it package-private) under the
 * minified package fj: the codeword value e found on row f.
 */
package fj;

public class RowEntry {
    public final int e;
    public int f;

    public RowEntry(int value, int rowNumber) {
        this.e = value;
        this.f = rowNumber;
    }
}
