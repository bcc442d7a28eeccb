/*
 * Concrete campaign backed by plain public fields, each with a getter and most with a setter, so
 * parsers can fill it field by field and players can read it through the Campaign contract.
 * Several behaviours are fixed rather than stored: no replay, never locked, zero start delay, no
 * background play and an empty ad label. The text setters for duration and volume parse strings;
 * on bad input they log the error and keep the previous value. Creatives are kept in a final list,
 * and getCreative never returns null.
 */
package ad.campaign;

import android.content.Context;

import ad.vast.Companion;
import logging.Logger;
import ads.omid.AdMetaData;
import app.binding.DebugLog;
import app.binding.Tracker;
import app.cylalix.OmVerificationScript;
import app.util7.AdUtils;
import app.util7.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisplayCampaign extends Campaign {

    /**
     * Final list: its contents change through getCreatives, but the list itself is never replaced.
     */
    public final List<Creative> creatives = new ArrayList<>();
    public String caption = "";
    public float aspectRatio;
    public String description;
    public String title = "";
    public double rating = 0.0;
    public String ctaText = "";
    public int duration = 0;
    public float volume = 0.0F;
    public boolean playable;
    public String markup;
    public boolean clickable = false;
    public String likes = "";
    public int downloads = 0;
    public String price = "";
    public String salePrice = "";
    public Map<String, List<Tracker>> trackers = new HashMap<>();
    public List<Companion> mediaFiles = new ArrayList<>();
    public String placementId = "0";
    public AdMetaData extras = new AdMetaData();
    /**
     * Default used until setSkipDelay is called; parseSkipTime results are written only to
     * duration, never here.
     */
    public int skipDelay = 60000;
    public String clickUrl = "";
    public String fallbackUrl = "";
    /**
     * These defaults differ from the base class: the render type is MRAID rather than NON_MRAID,
     * and a campaign is closeable until set otherwise.
     */
    public String renderType = "MRAID";
    public boolean rewarded = false;
    public boolean endCardShown = false;
    public boolean fullscreen = false;
    public boolean interactive = false;
    public boolean closeable = true;


    public DisplayCampaign(int typeId) {
    }

    @Override
    public List<OmVerificationScript> getEvents() {
        return events;
    }

    @Override
    public AdMetaData getExtras() {
        return extras;
    }

    @Override
    public String getCaption() {
        return caption;
    }

    @Override
    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Display campaigns never replay, whatever their fields hold.
     */
    @Override
    public ReplayMode getReplayMode() {
        return ReplayMode.REPLAY_MODE_NONE;
    }

    @Override
    public int getDuration() {
        return this.duration;
    }

    @Override
    public Map<String, List<Tracker>> getTrackers() {
        return this.trackers;
    }

    @Override
    public float getVolume() {
        return this.volume;
    }

    @Override
    public String getCtaText() {
        return this.ctaText;
    }

    @Override
    public List<Companion> getMediaFiles() {
        return this.mediaFiles;
    }

    @Override
    public String getMarkup() {
        return this.markup;
    }

    @Override
    public double getRating() {
        return this.rating;
    }

    @Override
    public String getPlacementId() {
        return this.placementId;
    }

    @Override
    public boolean isPlayable() {
        return playable;
    }


    @Override
    public boolean isInteractive() {
        return interactive;
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    public boolean isRewarded() {
        return rewarded;
    }

    /**
     * Locking, start delay and background play are constants for this type, not fields.
     */
    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public long getStartDelay() {
        return 0;
    }

    @Override
    public boolean isEndCardShown() {
        return endCardShown;
    }

    /**
     * Built from the title rather than ctaText, in AdUtils's video directory.
     */
    @Override
    public String resolveTemplate(Context ctx, String defaultCtaText) {
        String p = AdUtils.getVideoDirectory();
        return AdUtils.getCachedFilePath(ctx, this.title, defaultCtaText, p);
    }

    @Override
    public String getLikes(Context context) {
        return likes;
    }

    @Override
    public String getAdLabel(Context context) {
        // Always empty; the context is not used.
        return "";
    }

    @Override
    public int getSkipDelay() {
        return skipDelay;
    }

    /**
     * Parses a skip offset given as hh:mm:ss; only the seconds are returned, and only when hours and minutes are zero
     *
     * @param text Skip offset in string
     */
    public final int parseSkipTime(String text) {
        text = text.trim();
        // Worked cases: "00:00:15" gives 15; "00:01:05" logs and gives 0; "15" splits into one
        // part and gives 0.
        String[] split = text.split(":");
        if (split.length == 3) {
            // A non-numeric part makes Integer.parseInt throw NumberFormatException to the caller;
            // setDurationText catches it.
            int hour = Integer.parseInt(split[0].trim());
            int minute = Integer.parseInt(split[1].trim());
            int second = Integer.parseInt(split[2].trim());

            if (hour == 0 && minute == 0) {
                return second;
            } else {
                DebugLog.log("Skip time is coming in minutes and hours .. fix it .. ", text);
            }
        }
        return 0;
    }

    public void checkNotEmpty(String text) {
        StringUtils.isNotEmpty(text);
    }

    @Override
    public String getRenderType() {
        return renderType;
    }

    @Override
    public boolean isFullscreen() {
        return fullscreen;
    }

    @Override
    public boolean isBackgroundPlayable() {
        return false;
    }

    @Override
    public boolean isCloseable() {
        return closeable;
    }

    @Override
    public String getFallbackUrl() {
        return fallbackUrl;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public int getDownloadCount() {
        return downloads;
    }

    @Override
    public String getClickUrl() {
        return clickUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSalePrice() {
        return salePrice;
    }

    @Override
    public Creative getCreative(int typeId) {
        // Returns the first creative whose type id matches, so any later duplicates are never
        // reached. With no match, a new VastCreative(0) is returned instead of null, and it is not
        // added to the list.
        for (Creative creative : creatives) {
            if (creative.getTypeId() == typeId)
                return creative;
        }
        return new VastCreative(0);
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void setBaseUrl(String baseUrl) {
    }

    @Override
    public void setDuration(int interval) {
        this.duration = interval;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setAspectRatio(float operation) {
        this.aspectRatio = operation;
    }

    public List<Creative> getCreatives() {
        return this.creatives;
    }

    public void setEvents(List<OmVerificationScript> events) {
        this.events = events;
    }

    public void setTrackers(Map<String, List<Tracker>> trackers) {
        this.trackers = trackers;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setMediaFiles(List<Companion> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    public void setRenderType(String type) {
        this.renderType = type;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDescription(String descText) {
        this.description = descText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setClickUrl(String url) {
        this.clickUrl = url;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    /**
     * @param downloads to set
     */
    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public void setDurationText(String text) {
        try {
            // A null text leaves duration unchanged; text that StringUtils reports as empty resets
            // duration to 0.
            if (text != null) {
                if (!StringUtils.isNotEmpty(text)) {
                    this.duration = 0;
                } else {
                    // Text containing a colon goes through parseSkipTime, so "00:00:30" gives 30
                    // and "00:02:00" gives 0; plain digits such as "30" are parsed directly.
                    if (text.contains(":")) {
                        this.duration = parseSkipTime(text);
                    } else {
                        this.duration = Integer.parseInt(text);
                    }
                }
            }
        } catch (Exception e) {
            // Unparseable text is logged, and duration keeps its previous value.
            Logger.error("", e);
        }
    }

    /**
     * @param volume to set
     */
    public void setVolumeText(String volume) {
        // Same pattern as setDurationText: null is ignored, and text that Float.parseFloat
        // rejects, such as "loud", is logged without changing volume; "0.5" sets 0.5.
        try {
            if (volume != null) {
                this.volume = Float.parseFloat(volume);
            }
        } catch (Exception e) {
            Logger.error("", e);
        }
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkipDelay(int skipDelay) {
        this.skipDelay = skipDelay;
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setExtras(AdMetaData extras) {
        this.extras = extras;
    }

}
