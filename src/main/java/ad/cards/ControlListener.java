package ad.cards;

import ad.view.StateImageView;

/**
 * Play/pause control of a video ad: ties the play button to the presenter it drives.
 */
public class ControlListener implements StateImageView.PlaybackControl {

    public final VideoAdPresenter owner;

    public ControlListener(VideoAdPresenter owner) {
        this.owner = owner;
    }
}
