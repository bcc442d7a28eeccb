/*
 * Static helper whose one method accepts a VideoAdListener and a View.
 */
package app.ads.core;

import android.view.View;

public final class VideoEventHelper {
    public static void dispatchVideoCompleted(VideoAdListener listener, View view) {
    }
}
