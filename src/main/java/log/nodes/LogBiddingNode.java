/*
 * Produces a log node of type "bidding" whose data holds a price amount and a currency.
 */
package log.nodes;

import com.smartadserver.android.library.coresdkdisplay.util.f_2;

import java.util.HashMap;
import java.util.Map;

import log.core.Node2;
import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class LogBiddingNode extends Node2 {
    public JSONObject payload;

    /**
     * The map is turned into a JSONObject by f_2.f. The payload is kept only when that object is
     * non-empty. If a JSONException is thrown, the error is logged, the payload stays null, and
     * getData then returns null.
     */
    public LogBiddingNode(double price, String currency) {
        Map<String, Object> map = new HashMap<>();
        map.put("amount", Double.valueOf(price));
        map.put("currency", currency);
        try {
            JSONObject json = f_2.f(map);
            if (json.length() > 0) {
                this.payload = json;
            }
        } catch (JSONException e) {
            Logger.getInstance().log("SASLogBiddingNode", "Error while creating the SASLogBiddingNode");
        }
    }

    @Override // log.core.Node2
    public String getType() {
        return "bidding";
    }

    /**
     * The result can be null, as explained at the constructor.
     */
    @Override // log.core.Node2
    public JSONObject getData() {
        return this.payload;
    }
}
