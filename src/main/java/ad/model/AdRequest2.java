/*
 * Holds the inputs of a single ad request: its id, placement, extra JSON parameters, format, the
 * required and native flags, a display name and the AdUnit stored as its listener.
 */
package ad.model;

import adunit.AdUnit;

import org.json.JSONObject;

public class AdRequest2 {
    public AdFormat format;
    /**
     * These defaults are always overwritten, because the only constructor assigns both flags.
     */
    public boolean isNative = false;
    public boolean isRequired = false;
    public AdUnit listener;
    public String name;
    public PlacementKey placement;
    public JSONObject requestExtras;
    public String requestId;

    public AdRequest2(String requestId, PlacementKey placement, JSONObject requestExtras, AdFormat format, boolean required, AdUnit listener, boolean isNative, String extraInfo, String name) {
        this.requestId = requestId;
        this.placement = placement;
        this.requestExtras = requestExtras;
        this.format = format;
        this.isRequired = required;
        this.listener = listener;
        this.isNative = isNative;
        this.name = name;
    }
}
