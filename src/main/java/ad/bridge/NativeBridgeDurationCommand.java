/*
 * Deferred task that reads "duration" from JSON parameters and multiplies it by 1000. It stores
 * the result in command.e and, when an impression is present, in that impression's N field.
 * Failures inside the inner try are reported back through command.d; any other throwable is
 * rethrown unchecked.
 */
package ad.bridge;

import java.util.Objects;
import logging.Logger;
import org.json.JSONObject;

public final class NativeBridgeDurationCommand extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public NativeBridgeDurationCommand(com.chartboost.sdk.impl.t0_2 command, JSONObject params) {
        super(0);
        this.command = command;
        this.params = params;
    }

    public final com.chartboost.sdk.impl.t0_2 command;

    public final JSONObject params;

    @Override
    public Object invoke() {
        try {
            com.chartboost.sdk.impl.t0_2 command = this.command;
            JSONObject params = this.params;
            Objects.requireNonNull(command);
            try {
                // A null params object, or a missing or non-numeric key, gives 0; for example 12.5
                // becomes 12500.0.
                float duration = (params != null ? (float) params.optDouble("duration", 0.0) : 0.0F) * 1000;
                Logger.debug("NativeBridgeCommand", "######### JS->Native Video total player duration" + duration);
                command.e = duration;
                // If command.b is not an m3_2, the ClassCastException is caught below and reported
                // as a parsing error.
                com.chartboost.sdk.impl.b2_2 impression = ((com.chartboost.sdk.impl.m3_2) command.b).m;
                if (impression != null) {
                    impression.a.h.N = duration;
                }
            } catch (Exception e) {
                // JSONObject.put declares the checked JSONException, which the outer catch
                // rethrows without wrapping.
                command.d(new JSONObject().put("message", "Parsing exception unknown field for total player duration: " + e));
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
