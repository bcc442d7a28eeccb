// Stand-in for the binarizer base of a shrunk copy of zxing's binarizers (the tree's imaging.BitmapDetector, not
// served here) that detect/RowDetector extends: it keeps the image it is made with.
package imaging;

public class BitmapDetector {
    protected final BinaryBitmap image;

    public BitmapDetector(BinaryBitmap image) {
        this.image = image;
    }
}
