package ad.vast;

import app.binding.Tracker;
import app.feedback.web.TellalinWebView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An action icon shown over a video ad: a VAST Icon element or one entry of the offer's extra
 * actions. Tapping it sends the click trackers and opens actionUrl.
 */
public class Companion implements Serializable {
    /**
     * VAST icon program, e.g. "AdChoices"; names the icon in logs.
     */
    public String program;
    /**
     * MIME type of the resource; a type containing "html" loads url as markup unless it is a URL.
     */
    public String resourceType = "";
    /**
     * Image or page URL of the icon, or inline HTML.
     */
    public String url;
    /**
     * Size in pixels as text; both empty means the default icon layout.
     */
    public String width = "";
    public String height = "";
    /**
     * "left", "right" or an x position in pixels.
     */
    public String horizontalPosition;
    /**
     * "top", "bottom" or a y position in pixels.
     */
    public String verticalPosition;
    /**
     * Display time and start offset in milliseconds, from the VAST duration and offset attributes.
     */
    public Double duration;
    public Double offset;
    /**
     * Offer the icon belongs to; its trackers are reported for it.
     */
    public String adId;
    public String actionUrl;
    /**
     * Sent when the icon is tapped.
     */
    public List<Tracker> trackers = new ArrayList<>();
    /**
     * VAST IconViewTracking URLs.
     */
    public List<Tracker> viewTrackers = new ArrayList<>();
    /**
     * The web view showing the icon while the ad is on screen.
     */
    public transient TellalinWebView view;
}
