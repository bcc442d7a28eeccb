/*
 * Wraps a config object and an optional JSON object in a no-argument Kotlin function that forwards
 * a context and a flag to a presenter. invoke reads the manager and the context from the config
 * and derives the flag from the JSON through config.c. It then hands the context, the flag and the
 * presenter's f state to presenter.b.c, and always returns kotlin.Unit.INSTANCE.
 */
package ad.bridge;

import android.content.Context;

import java.util.Objects;

import org.json.JSONObject;

public final class ImpressionSaveBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.chartboost.sdk.impl.t0_2 config;
    public final JSONObject json;

    public ImpressionSaveBlock(com.chartboost.sdk.impl.t0_2 config, JSONObject json) {
        super(0);
        this.config = config;
        this.json = json;
    }

    @Override
    public Object invoke() {
        // The cast throws ClassCastException if config.b holds another type; a null b gets past
        // the cast and is then rejected by requireNonNull.
        com.chartboost.sdk.impl.m3_2 manager = (com.chartboost.sdk.impl.m3_2) this.config.b;
        Context context = this.config.a_6;
        JSONObject source = this.json;
        // A null JSON gives a null flag without calling config.c.
        Boolean parsedFlag = source != null ? this.config.c(source) : null;
        Objects.requireNonNull(manager);
        // The context read from config.a_6 must be non-null, or this check throws before the
        // presenter is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        com.chartboost.sdk.impl.b2_2 presenter = manager.m;
        // With no presenter nothing happens, and kotlin.Unit.INSTANCE is still returned.
        if (presenter != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            com.chartboost.sdk.impl.g2_2 impressionState = presenter.f;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impressionState, "impressionState");
            presenter.b.c(context, parsedFlag, impressionState);
        }
        return kotlin.Unit.INSTANCE;
    }
}
