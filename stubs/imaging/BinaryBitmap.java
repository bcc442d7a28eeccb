// Stand-in for the luminance source of a shrunk copy of zxing's binarizers (the tree's imaging.BinaryBitmap,
// not served here) that detect/RowDetector is made with: the row detector's base only keeps it.
package imaging;

public interface BinaryBitmap {
}
