/*
 * Shows the outcome of one image load on its views; ImageRequestListener calls onResourceReady or
 * onLoadFailed when the load ends. Either outcome hides the progress bar, and progressBar and
 * parentView may each be null.
 */
package image;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class ImageTarget {

    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final ViewGroup parentView;

    public ImageTarget(ImageView imageView, ProgressBar progressBar, ViewGroup parentView, boolean resetImgSrc) {
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.parentView = parentView;
        // Drops the previous picture so a reused view never shows it while the new load runs.
        if (resetImgSrc) {
            imageView.setImageDrawable(null);
        }
    }

    public void onResourceReady() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (parentView != null) {
            parentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves parentView's visibility unchanged, so only a successful load makes it visible.
     */
    public void onLoadFailed() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
