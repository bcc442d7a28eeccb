/*
 * Declares the serializable contract that every ad campaign type implements: accessors for display
 * text, media, trackers keyed by name, timing and behaviour flags, plus a few setters and lookups
 * that need a Context. Concrete subclasses supply the values: CampaignParser fills a new campaign
 * from a server response, and callers read it back through these methods. A few public mutable
 * fields are kept here so that subclasses and outside code share them directly.
 */
package ad.campaign;

import ad.vast.Companion;
import ads.omid.AdMetaData;
import app.binding.Tracker;
import app.cylalix.OmVerificationScript;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class Campaign implements Serializable {

    /**
     * Set by CampaignParser when it sees a native event tracker with event code 555;
     * DisplayCampaign.isFinished reports this field.
     */
    public boolean finished = false;

    /**
     * Starts as an empty list rather than null, so an implementation that returns this field gives
     * callers a list they can add to without a null check.
     */
    public List<OmVerificationScript> events = new ArrayList<>();
    public boolean muted;
    public boolean skipped;
    public String statusText = "";

    public enum ReplayMode {
        REPLAY_MODE_NONE,
        REPLAY_MODE_VIDEO,
        REPLAY_MODE_END_CARD
    }

    public abstract List<OmVerificationScript> getEvents();

    public abstract AdMetaData getExtras();

    public abstract String getCaption();

    public abstract float getAspectRatio();

    public abstract String getDescription();

    public abstract ReplayMode getReplayMode();

    public abstract int getDuration();

    public abstract Map<String, List<Tracker>> getTrackers();

    public abstract float getVolume();

    public abstract String getCtaText();

    public abstract List<Companion> getMediaFiles();

    public abstract String getMarkup();

    public abstract double getRating();

    public abstract String getPlacementId();

    public abstract boolean isPlayable();

    public abstract boolean isInteractive();

    public abstract boolean isRewarded();

    public abstract boolean isClickable();

    public abstract boolean isLocked();

    public abstract long getStartDelay();

    public abstract int getSkipDelay();

    /**
     * Default for subclasses that do not override it; DisplayCampaign overrides it with its own
     * field, which defaults to "MRAID".
     */
    public String getRenderType() {
        return "NON_MRAID";
    }

    public abstract boolean isFullscreen();

    public abstract boolean isCloseable();

    public abstract boolean isBackgroundPlayable();

    public abstract String getLikes(Context context);

    public abstract String resolveTemplate(Context ctx, String defCallText);

    /**
     * Looks up a creative by its type id; DisplayCampaign returns a new placeholder instead of
     * null when no creative matches.
     */
    public abstract Creative getCreative(int typeId);

    public abstract boolean isFinished();

    public abstract String getAdLabel(Context context);

    public abstract boolean isEndCardShown();

    public abstract void setDuration(int duration);

    public abstract void setBaseUrl(String baseUrl);

    public abstract void setClickable(boolean clickable);

    public abstract String getTitle();

    public abstract String getFallbackUrl();

    public abstract String getPrice();

    public abstract int getDownloadCount();

    public abstract String getClickUrl();

    public abstract String getSalePrice();
}
