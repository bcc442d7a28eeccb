/*
 * Deferred command for a JavaScript tracking message. invoke reads the message's event string,
 * passes it to p on the bridge's b field cast to m3_2, and logs the event at debug level.
 */
package ad.bridge;

import android.util.Log;

import java.util.Objects;

import org.json.JSONObject;

import app.callbacks3.ErrorLogger;

public final class VastTrackingCommand extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.chartboost.sdk.impl.t0_2 bridge;
    public final JSONObject $message;

    public VastTrackingCommand(com.chartboost.sdk.impl.t0_2 nativeBridge, JSONObject jSONObject) {
        super(0);
        this.bridge = nativeBridge;
        this.$message = jSONObject;
    }

    @Override
    public Object invoke() {
        com.chartboost.sdk.impl.t0_2 nativeBridge = this.bridge;
        JSONObject m = this.$message;
        Objects.requireNonNull(nativeBridge);
        try {
            // A null message and a null event both log the same missing-event line and send
            // nothing.
            if (m != null) {
                // getString throws JSONException when the event key is absent, so that case ends
                // in the catch block rather than in the missing-event branch.
                String string = m.getString("event");
                if (string != null) {
                    ((com.chartboost.sdk.impl.m3_2) nativeBridge.b).p(string);
                    Log.d("NativeBridgeCommand", "JS->Native Track VAST event message: " + string);
                } else {
                    LogKt.logInfo("NativeBridgeCommand", "Tracking command received but event is missing!");
                }
            } else {
                LogKt.logInfo("NativeBridgeCommand", "Tracking command received but event is missing!");
            }
        } catch (Exception e) {
            ErrorLogger.log("Exception occured while parsing the message for webview tracking VAST: ", e, "NativeBridgeCommand");
        }
        return kotlin.Unit.INSTANCE;
    }
}
