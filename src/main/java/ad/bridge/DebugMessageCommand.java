/*
 * Deferred command that logs a debug message sent from JavaScript to native code. invoke formats
 * the captured JSON through the bridge's b method and writes the result at verbose level.
 */
package ad.bridge;

import java.util.Objects;

import org.json.JSONObject;

import app.callbacks3.ErrorLogger;

public final class DebugMessageCommand extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.chartboost.sdk.impl.t0_2 bridge;
    public final JSONObject $message;

    public DebugMessageCommand(com.chartboost.sdk.impl.t0_2 nativeBridge, JSONObject jSONObject) {
        super(0);
        this.bridge = nativeBridge;
        this.$message = jSONObject;
    }

    @Override
    public Object invoke() {
        com.chartboost.sdk.impl.t0_2 nativeBridge = this.bridge;
        JSONObject m = this.$message;
        Objects.requireNonNull(nativeBridge);
        // Exceptions from formatting or logging are caught and passed to ErrorLogger, so a
        // malformed message does not escape invoke.
        try {
            LogKt.logVerbose("NativeBridgeCommand", "Debug message: " + nativeBridge.b(m, "JS->Native Debug message: "));
        } catch (Exception e) {
            ErrorLogger.log("Exception occurred while parsing the message for webview debug track event: ", e, "NativeBridgeCommand");
        }
        return kotlin.Unit.INSTANCE;
    }
}
