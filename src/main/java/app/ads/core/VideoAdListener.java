/*
 * Extends the ad event callbacks with one more for video completion.
 */
package app.ads.core;

import android.view.View;

public interface VideoAdListener extends AdEventListener {
    void onVideoCompleted(View view);
}
