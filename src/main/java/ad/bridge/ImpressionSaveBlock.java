package ad.bridge;

import android.content.Context;

import java.util.Objects;

import org.json.JSONObject;

public final class ImpressionSaveBlock extends u30.l_2 implements t30.a_2 {
    public final com.chartboost.sdk.impl.t0_2 config;
    public final JSONObject json;

    public ImpressionSaveBlock(com.chartboost.sdk.impl.t0_2 config, JSONObject json) {
        super(0);
        this.config = config;
        this.json = json;
    }

    @Override
    public Object invoke() {
        com.chartboost.sdk.impl.m3_2 manager = (com.chartboost.sdk.impl.m3_2) this.config.b;
        Context context = this.config.a_6;
        JSONObject source = this.json;
        // A null json gives a null flag, which is still passed on to presenter.b.c.
        Boolean parsedFlag = source != null ? this.config.c(source) : null;
        // Throws NullPointerException when config.b is null, before any other work.
        Objects.requireNonNull(manager);
        lf.e_2.n(context, "context");
        com.chartboost.sdk.impl.b2_2 presenter = manager.m;
        // With no presenter nothing happens, and i30.s_2.a is still returned.
        if (presenter != null) {
            lf.e_2.n(context, "context");
            com.chartboost.sdk.impl.g2_2 impressionState = presenter.f;
            lf.e_2.n(context, "context");
            lf.e_2.n(impressionState, "impressionState");
            presenter.b.c(context, parsedFlag, impressionState);
        }
        return i30.s_2.a;
    }
}
