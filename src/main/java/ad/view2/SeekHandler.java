/*
 * Message handler that, for an accepted message while y is set, seeks player M to the message's
 * time in seconds. It stores the message in P and registers the view as the seek-complete
 * listener.
 */
package ad.view2;

public class SeekHandler implements MessageHandler {

    public final com.adcolony.sdk.h_2 adView;

    public SeekHandler(com.adcolony.sdk.h_2 adView) {
        this.adView = adView;
    }

    @Override
    public void handle(com.adcolony.sdk.z_2 message) {
        if (com.adcolony.sdk.h_2.a(adView, message)) {
            if (adView.y) {
                // u is cleared before every seek and set again below only when the target is the
                // end.
                if (adView.u) {
                    adView.u = false;
                }
                adView.P = message;
                int time = com.adcolony.sdk.l_2.q(message.b, "time");
                // The duration is truncated to whole seconds, so 30500 ms gives 30, and a time of
                // 30 counts as the end.
                int durationSeconds = adView.M.getDuration() / 1000;
                adView.M.setOnSeekCompleteListener(adView);
                adView.M.seekTo(time * 1000);
                // Seeking to the very end marks playback as finished
                if (durationSeconds == time) {
                    adView.u = true;
                }
            }
        }
    }
}
