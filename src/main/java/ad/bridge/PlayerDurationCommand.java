/*
 * Applies a player duration reported as JSON to the owner's current playback session. invoke reads
 * duration in seconds, converts it to milliseconds and stores it on the session, then passes the
 * owner's elapsed time and that value to the session's j method. A null payload or a non-positive
 * duration leaves everything unchanged. A duration field that is missing or not numeric leads
 * instead to a JSON object with a message key being passed to the owner's d method.
 */
package ad.bridge;

import org.json.JSONObject;

public final class PlayerDurationCommand extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.chartboost.sdk.impl.t0_2 owner;
    public final JSONObject payload;

    public PlayerDurationCommand(com.chartboost.sdk.impl.t0_2 nativebridgecontext, JSONObject jsonobject) {
        super(0);
        this.owner = nativebridgecontext;
        this.payload = jsonobject;
    }

    @Override
    public final Object invoke() {
        float duration;
        JSONObject jSONObject = this.payload;
        com.chartboost.sdk.impl.t0_2 nativebridgecontext = this.owner;
        try {
            try {
                if (jSONObject != null) {
                    // getDouble throws JSONException when the key is absent or not a number, and
                    // the inner catch turns that into a message.
                    duration = (float) jSONObject.getDouble("duration");
                } else {
                    duration = 0.0f;
                }
                // A null payload gives 0, so zero and negative durations both skip every update
                // below.
                if (duration > 0.0f) {
                    // For example, a duration of 12.5 seconds becomes 12500 milliseconds.
                    float durationMillis = duration * 1000.0f;
                    LogKt.logVerbose("NativeBridgeCommand", "######### JS->Native Video current player duration: " + durationMillis);
                    RendererCallback player = nativebridgecontext.b;
                    com.chartboost.sdk.impl.b2_2 adPlaybackSession = ((com.chartboost.sdk.impl.m3_2) player).m;
                    if (adPlaybackSession != null) {
                        adPlaybackSession.a.h.O = durationMillis;
                    }
                    float elapsedTime = nativebridgecontext.e;
                    // The session is fetched again and null-checked on its own, so if it is
                    // missing that update is simply skipped.
                    com.chartboost.sdk.impl.b2_2 progressSession = ((com.chartboost.sdk.impl.m3_2) player).m;
                    if (progressSession != null) {
                        progressSession.a.h.j(elapsedTime, durationMillis);
                    }
                }
            } catch (Exception e) {
                // JSONObject.put declares the checked JSONException, so the outer catch rethrows
                // it through sneakyThrow without a throws clause.
                nativebridgecontext.d(new JSONObject().put("message", "Parsing exception unknown field for current player duration: " + e));
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
