// Stand-in for the Smart AdServer SDK's built-in images (not served here), renamed images.AdImages: the
// bitmaps that ads/player/controls' SpinnerView and AdChoicesView draw. The SDK's embedded pictures are not
// part of this build, so they are null and the views draw no picture.
package images;

import android.graphics.Bitmap;

public final class AdImages {

    public static Bitmap circleImage;
    public static Bitmap spinnerImage;
    public static Bitmap adChoicesImage;

    private AdImages() {
    }
}
