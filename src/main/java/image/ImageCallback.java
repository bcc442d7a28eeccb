/*
 * Callback with two empty hooks, onStart and onImage, so overriding either one is optional.
 */
package image;

public class ImageCallback {
    public void onStart() {
    }

    public void onImage(ImageSource image) {
    }
}
