/*
 * Shows a play/pause/replay button for a video ad, with its icon chosen from the presenter's
 * adState. The presenter holds that state, and updateIcon is the single place that writes it and
 * swaps the icon. A click reads the state and acts through the playback control's owner: it
 * pauses, resumes or restarts the video, and updates the screen's play button to match. The
 * playback control has to be a ControlListener, and clicks do nothing while the feedback popup is
 * open.
 */
package ad.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import ad.cards.ControlListener;
import ad.cards.VideoAdPresenter;
import ui.assets.ImageAssets;

public class StateImageView extends ImageView {
    /**
     * This is cast to ControlListener on each click, so any other implementation would throw
     * there.
     */
    public PlaybackControl cb;

    public VideoAdPresenter presenter;

    /**
     * Reads the presenter's state, so the presenter must be set before this is called.
     */
    public int getState() {
        return presenter.adState;
    }

    /**
     * The state is stored before the switch, so a value with no icon still changes the presenter's
     * state while the picture stays the same.
     */
    public void updateIcon(int state) {
        presenter.adState = state;
        // 1: playing, 2: paused, 3: ready to replay; other values keep the current icon
        switch (state) {
            case 1:
                // The icon is decoded lazily on first use and kept in a shared static cache that
                // every instance reuses.
                if (ImageAssets.iconEighth == null) {
                    byte[] decodedString = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAACgAAAAoCAYAAACM/rhtAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNi1jMTQyIDc5LjE2MDkyNCwgMjAxNy8wNy8xMy0wMTowNjozOSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6QTE0NDFFNTQ3RjcwMTFFOEEzRDlFOTQzOUEzMjIyMzkiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6QTE0NDFFNTM3RjcwMTFFOEEzRDlFOTQzOUEzMjIyMzkiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOjQ1QzQwRTgyN0VBMjExRTg4MzUzOEUxODQ5N0Y0QjY4IiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOjQ1QzQwRTgzN0VBMjExRTg4MzUzOEUxODQ5N0Y0QjY4Ii8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+zNjAsgAAAmRJREFUeNrUmL9PwlAQxymWBo0mJjiYiAuDLjowuKgLKx2YGNxY/ROYCCN/gSOjIU4OsJIYdWFg0MmBwWDCoImJxhiowTtyNGf7WqwUOC/5Mrz2vffh+n5+teFwGJEcOv5omha0HlbYAqVASdAGaBVk0PM+6B30DOqCOqAnUKBsYPK00c/vAVdAB6A0aD3gn3oFtUEt0EfYgJjpI5Ix5VfD7N6QrDAAN0F5UCLk4fUCugD1pgHcB+XGY3UGgRm8BN39BRDHmjmnyVqnsekCjPpkzpzjamJSn66Ieoy53AKWvBz17Quo04TQFwCo7NsJcuQ3W8vlcrpQKGRjsZhd7xOiWCye12q1R/5uPp/frlQqJ/F4fNmeEZb1Va1W66VSqe3RBfZ9CLpSZXCFAD0jk8nscTgMAIhns9kd16AyzV0ON8qGri9hGxMyeUwsLsCDSYswdqAqd0JjGIahB2mDVyWWH4AabV9SIk1MNuDWH/bWWcY6MdmAKYEnrRQHTAoETHLADYGACQ64KhBwjQMaAgENr71YVETZKVda9Dngu0DANw74LBDwhQN2BQJ2OWBHIGCHAz7RvVVKvBKTDTikS7WUaI9dCL4OtiYtN3giVpUPBgPrN2V+bTiWl5bqwIp2xLVfzWazee/sAI/8jUbjwfkuluEzJxy2MQHwmlsjznsxnoJPZ+AiBFlazsaWiOpebJEdYS0ATtm3ai/ukR0x77hU+TReh4U7siPmFXUvf+Zfm0fcChFrv/HZfUiX6jAMTFxKbiMhGZgRh/sg0gJ2jd3ITxM9QXcIbqK/0Wec3kSXHN8CDADfquuJtKrtfAAAAABJRU5ErkJggg==",
                            0);
                    ImageAssets.iconEighth = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                }
                setImageBitmap(ImageAssets.iconEighth);
                break;
            case 2:
                if (ImageAssets.iconSeventh == null) {
                    byte[] decodedString = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAACgAAAAoCAYAAACM/rhtAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNi1jMTQyIDc5LjE2MDkyNCwgMjAxNy8wNy8xMy0wMTowNjozOSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6OUE2NjgyQjg3RjcwMTFFODg1ODM4NEU4MDAwQzI4OTUiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6OUE2NjgyQjc3RjcwMTFFODg1ODM4NEU4MDAwQzI4OTUiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOjQ1QzQwRTgyN0VBMjExRTg4MzUzOEUxODQ5N0Y0QjY4IiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOjQ1QzQwRTgzN0VBMjExRTg4MzUzOEUxODQ5N0Y0QjY4Ii8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+GRkz6AAAAslJREFUeNrUmL+LGkEUx3fFCAkXkJyEA60MGDAEvOJSnEdiAjYKKkggRUiTQLBOlz9CEEEbLdIJwWKL00bIhvvRXHHIEUUhB5ITLBIIRFIE0by5vF3mzl1dd2fWzRe+Nu44H2dn3rz3xNlsJjhZbvIhiuKq48gAPzgIDoA3wbfBHvz+D/gX+Af4AnwOHoJXWg2yeOLlh3HAm+BH4G2wd8U/9RN8Cj4B/2YNSFZ6F7xHrZJZkdU9BB+DJywAt8DP8TWyFHn9H8EjK4APwWllr3IQWUEJfGYGcAectOmw7uPenAN0LVi5pI3RJIlzzsmls+fSawh5aZx7IaAbD4R7DYCac18H3OVwWlfRJjJoAt7COLdQhUIh2uv13kmSlI7FYj4OkHvI8u/Kok7xE/DTZaMHg8H7GyDllLXb7S/FYvGw2WyOGEJ+An+mT7GI19dSKXDKHR6JRB5Uq9W3rVbrRSKR2GIEuI1MKqDfxN16ReFw+H6lUrkEzWQyfouAXmRSAYOs3g0BLZVKb2RZfpnNZgMWfipIAwZY7/RQKHQP9uZrC6ABGtDHK25YAPXRgBu8AxwNGo/H7xoYskEDegSbREDL5fIrA4969O5i7ppOp4afdVFZri3q9/tfc7ncB4OZt3oxj8F3eIPBHpTr9fqFwSFjGvA7L0ATYALFpAKSwSGWYN1utw8B+8AEmEAxqYCkbn3GAqzT6fTy+bzcaDSsJg/nNOAQ61avA8CUGnpIA86wqF6abk1AbhAnMEWnSheCTq9JVRVdFrRrtVorlUpFIS/8BsnrAWMwJbycaCWsRI9Z7UWryape2XmMFf+6ROY+WlQ0TbAdMVkDnObcWnfxCNsRdkvS6tPoJQtn2I6wS/t6/Zn/unlEt0Ic236j2xJRI3HSYJw7QjNpYArXug87ggNbwHN7V7jaRPdhDUE30ceYMllvojtZfwUYAP50N8CyicKDAAAAAElFTkSuQmCC",
                            0);
                    ImageAssets.iconSeventh = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                }
                setImageBitmap(ImageAssets.iconSeventh);
                break;
            case 3:
                // The replay icon comes from ImageAssets rather than being decoded here.
                setImageBitmap(ImageAssets.getReplayIcon());
                break;
            default:
                break;
        }
    }

    /**
     * An empty interface; the click handler relies on the concrete ControlListener type instead.
     */
    public interface PlaybackControl {
    }

    public void setPlaybackControl(PlaybackControl listener) {
        cb = listener;
    }

    /**
     * Syncs the icon with the new presenter's current state right away; writing that same state
     * back through updateIcon leaves it unchanged.
     */
    public void setPresenter(VideoAdPresenter presenter) {
        this.presenter = presenter;
        updateIcon(this.presenter.adState);
    }

    /**
     * Clicks are ignored until setPlaybackControl supplies a listener. From then on a presenter
     * must also be set, because the click reads its state.
     */
    public StateImageView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb == null) {
                    return;
                }
                int state = presenter.adState;

                PlaybackControl listener = cb;
                ControlListener ctrlListener = (ControlListener) listener;

                // Ignoring clicks while the feedback popup is open keeps playback from changing
                // underneath it.
                if (ctrlListener.owner.screen.getTellalinFeedbackLayout().isPopupVisible()) {
                    return;
                }
                switch (state) {
                    // Pausing sets wasGratified to true and switches the screen's play button to
                    // icon 2.
                    case 1:
                        ctrlListener.owner.pauseVideo();
                        ctrlListener.owner.wasGratified = true;
                        ctrlListener.owner.screen.getScreenLayout().getOSPlayButton().updateIcon(2);
                        break;
                    // Resuming clears wasGratified, resumes the video view and switches the
                    // screen's play button to icon 1. It then passes that button to onCardClick.
                    case 2:
                        ctrlListener.owner.wasGratified = false;
                        ctrlListener.owner.screen.getTellalinVideoView().resume();
                        ctrlListener.owner.screen.getScreenLayout().getOSPlayButton().updateIcon(1);
                        ctrlListener.owner.onCardClick(ctrlListener.owner.screen.getScreenLayout().getOSPlayButton());
                        break;

                    // Restarting does not change any icon here; any other state falls through with
                    // no action.
                    case 3:
                        ctrlListener.owner.restartVideo();
                        break;
                }
            }
        });
    }
}
