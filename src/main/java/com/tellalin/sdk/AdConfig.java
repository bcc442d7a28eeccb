package com.tellalin.sdk;

import java.io.Serializable;

import ads.tellalin.ToggleState;
import display.AdDisplayType;

/**
 * One ad request for a placement (screen id). Passed to the ad fragments as the "AD_CONFIG"
 * bundle extra, and used as the key of the cache, lock and delegate maps.
 */
public class AdConfig implements Serializable {
    public String placement;
    /**
     * The requested display type. NONE asks for a full screen ad; the ad response overwrites it
     * with the format it served.
     */
    public AdDisplayType displayType = AdDisplayType.NONE;
    /**
     * Rewarded ad: the module price (reward) is read and the reward is given when not skipped.
     * Set from the ad response's "incent" flag.
     */
    public boolean incentivised;
    public boolean isNonVideo;
    /**
     * Response format code of the ad response, -1 when missing.
     */
    public int responseFormat;
    /**
     * Requested size in dp. 0 means the device screen size is sent.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Native audio setting: the flag holds whether the video starts muted.
     */
    public ToggleState audioSettings;

    public AdConfig(String placement) {
        this.placement = placement;
    }

    /**
     * Name used in log and error messages.
     */
    public String getSlotName() {
        return "placement " + placement + " (" + displayType + ")";
    }

    /**
     * Equal configs share cache entries, locks and delegates. Only the placement counts, since
     * the other fields change while a request runs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdConfig)) {
            return false;
        }
        String other = ((AdConfig) o).placement;
        return placement == null ? other == null : placement.equals(other);
    }

    @Override
    public int hashCode() {
        return placement == null ? 0 : placement.hashCode();
    }
}
