/*
 * A single mediation candidate inside a response. Through the Ad interface it reports its own
 * format, creative type and priority, and it returns itself as the selected ad.
 */
package ad.model;

import ads.sas.bidding.BiddingAdPrice;
import app.tracking.ImpressionInfo;
import mediation.MediationAdContent;

import java.util.ArrayList;
import java.util.HashMap;

public class MediationAd implements Ad {
    public String mediaUrl;
    public String title = "";
    public String body = "";
    public AdFormat adFormat = AdFormat.UNKNOWN;
    public MediationAdContent media;
    public int priority;
    public ArrayList<String> passbacks = null;
    public HashMap<String, String> extras;
    public String creativeType;
    public String creativeUrl = null;
    public ImpressionInfo[] trackers;
    public int width = 0;
    public int height = 0;

    /**
     * Always returns null; the string-valued extras field is never exposed through this method.
     */
    @Override
    public HashMap<String, Object> getExtras() {
        return null;
    }

    @Override
    public AdFormat getAdFormat() {
        return this.adFormat;
    }

    @Override
    public String getCreativeType() {
        return this.creativeType;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public BiddingAdPrice getMediaEvents() {
        // Always null, because a mediation candidate carries no bidding price of its own.
        return null;
    }

    /**
     * Returning itself lets callers treat a bare candidate and a full response in the same way
     * when they ask for the chosen ad.
     */
    @Override
    public MediationAd getSelectedAd() {
        return this;
    }
}
