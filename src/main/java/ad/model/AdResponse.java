/*
 * Describes a loaded ad response: what was served, its mediation candidates and the chosen one,
 * trackers, pricing and counters. The Ad accessors expose a subset of these fields, and the
 * content text lives in a reused buffer.
 */
package ad.model;

import ads.sas.bidding.BiddingAdPrice;
import app.tracking.ImpressionInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AdResponse implements Serializable, Cloneable, Ad {
    public String adId = "";
    public String adUnitName;
    public AdFormat adFormat = AdFormat.UNKNOWN;
    public String notes;
    public boolean isLoaded;
    public boolean isExpired;
    public String campaignId = "";
    public String networkName;
    public String sessionId;
    /**
     * The field is final, so setContent replaces the text inside this same buffer rather than
     * swapping in a new object.
     */
    public final StringBuffer content = new StringBuffer();
    public ArrayList<String> passbacks;
    public MediationAd[] mediationAds;
    public MediationAd selectedAd;
    public ImpressionInfo[] trackers;
    public String mediaUrl;
    public boolean mraidEnabled;
    public boolean isInterstitial;
    public String creativeType;
    public boolean isVideo;
    public BiddingAdPrice mediaEvents;
    public HashMap<String, Object> extras;
    /**
     * A value of -1 marks the time as not yet set.
     */
    public long startTime = -1;
    public long expiryTime = -1;
    public int impressions = 0;
    public int clicks = 0;
    public int errors = 0;
    public int loads = 0;
    public int priority = -1;
    public int priorityLevel = -1;
    public int retryCount = 1;
    public int width;
    public int height = -1;
    /**
     * 86,400,000 is 24 × 60 × 60 × 1000, which is one day if the value is read as milliseconds.
     */
    public long cacheTtl = 86400000;

    @Override
    public HashMap<String, Object> getExtras() {
        return this.extras;
    }

    @Override
    public AdFormat getAdFormat() {
        return this.adFormat;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the content buffer, arrays, lists and
     * extras map with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String getCreativeType() {
        return this.creativeType;
    }

    /**
     * Returns priorityLevel, not the priority field; both start at -1.
     */
    @Override
    public int getPriority() {
        return this.priorityLevel;
    }

    @Override
    public BiddingAdPrice getMediaEvents() {
        return this.mediaEvents;
    }

    @Override
    public MediationAd getSelectedAd() {
        return this.selectedAd;
    }

    public String getContent() {
        return this.content.toString();
    }

    /**
     * The buffer is cleared before the append, so the old text is replaced rather than extended.
     */
    public void setContent(String str) {
        this.content.delete(0, this.content.length());
        this.content.append(str);
    }

    public void setAdId(String str) {
        this.adId = str;
    }
}
