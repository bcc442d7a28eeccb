package app.binding;

import java.io.Serializable;

/**
 * One tracking URL of an ad (impression, error, click or a VAST tracking event). Campaigns are
 * serialized into intents, so trackers are Serializable.
 */
public class Tracker implements Serializable {
    public String url;
    /**
     * Playback position in milliseconds at which a "progress" tracker fires; -1000 when the event
     * has no offset.
     */
    public Double offset = -1000d;
    /**
     * Set once a progress tracker has been sent, so it is sent only once per playback.
     */
    public boolean fired;

    public Tracker(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
