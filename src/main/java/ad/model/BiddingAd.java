/*
 * An ad response that carries the name of the bidder that supplied it.
 */
package ad.model;

import org.json.JSONException;
import org.json.JSONObject;

public class BiddingAd extends AdResponse {
    public String bidderName = "";

    public BiddingAd() {
    }

    /**
     * optString returns "" when the key is missing, so both a missing key and an empty name throw
     * a JSONException.
     */
    public BiddingAd(JSONObject json) throws JSONException {
        String name = json.optString("bidderName", "");
        if (!name.isEmpty()) {
            this.bidderName = name;
            return;
        }
        throw new JSONException("Missing required bidderName in ad element");
    }
}
