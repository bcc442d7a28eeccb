/*
 * Abstract serializable description of one ad creative: its URL, content, dimensions, size,
 * format, alt text and trackers keyed by name. DisplayCampaign.getCreative matches creatives
 * against getTypeId and falls back to a new VastCreative.
 */
package ad.campaign;

import ad.vast.CalendarEvent;
import ad.network.AdNetworkInfo;
import app.binding.Tracker;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public abstract class Creative implements Serializable {

    public abstract String resolveUrl(AdNetworkInfo network);

    public abstract CalendarEvent getFormat();

    public abstract int getHeight();

    /**
     * Type id by which a campaign looks up this creative
     */
    public abstract int getTypeId();

    public abstract String getAltText();

    public abstract long getSize();

    public abstract void setUrl(String url);

    public abstract int getWidth();

    public abstract String getUrl();

    public abstract Map<String, List<Tracker>> getTrackers();

    public abstract String getContent();

}
