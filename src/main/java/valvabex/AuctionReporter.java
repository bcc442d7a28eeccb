/*
 * Reports a failed auction by packing its duration, error code and an optional reason into a map
 * passed to the inherited logEvent.
 */
package valvabex;

import android.text.TextUtils;

import reporting.BaseEventReporter;

import java.util.HashMap;
import java.util.Map;

public final class AuctionReporter extends BaseEventReporter {


    public AuctionReporter(AdEventTracker adEventTracker) {
        super(adEventTracker);
    }

    /**
     * The reason is added only when TextUtils.isEmpty is false, so null or "" leaves a map with
     * just duration and errorCode.
     */
    public final void reportAuctionFailed(long duration, int errorCode, String reason) {
        Map params = new HashMap();
        params.put("duration", duration);
        params.put("errorCode", errorCode);
        if (!TextUtils.isEmpty(reason)) {
            params.put("reason", reason);
        }
        logEvent(AdEvent.AUCTION_FAILED, params);
    }
}
