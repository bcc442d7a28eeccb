/*
 * Decides whether playback really finished when the media player reports completion. Near the end
 * it notifies the player's completion handler; otherwise it calls h on the player.
 */
package ad.bridge;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final com.chartboost.sdk.impl.n0_2 videoPlayer;

    public MediaCompletionListener(com.chartboost.sdk.impl.n0_2 videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        com.chartboost.sdk.impl.n0_2 this$0 = this.videoPlayer;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // For example, a duration of 20000 ms gives a 1000 ms margin, so a j value of 19000 or
        // more counts as finished.
        double duration = player.getDuration() * 0.05;
        double duration2 = player.getDuration();
        // Counts as finished only if the position reached the last 5% of the duration.
        if (this$0.j >= duration2 - duration) {
            CompletionHandler completionHandler = this$0.e;
            // A missing handler ends the call quietly, without falling back to h.
            if (completionHandler != null) {
                completionHandler.notifyComplete();
                return;
            }
            return;
        }
        this$0.h();
    }
}
