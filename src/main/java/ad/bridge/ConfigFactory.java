/*
 * Builds a new k1_2 on each invoke from four values read from the r2_2 source, the value of its
 * lazy n field, and a text freshly built by the provider.
 */
package ad.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigFactory extends Lambda implements Function0 {
    public final com.chartboost.sdk.impl.r2_2 source;
    public final TextBuilder provider;

    public ConfigFactory(com.chartboost.sdk.impl.r2_2 source, TextBuilder provider) {
        super(0);
        this.source = source;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        com.chartboost.sdk.impl.r2_2 config = this.source;
        return new com.chartboost.sdk.impl.k1_2(config.e(), config.l(), config.g(), config.f(),
                (com.chartboost.sdk.impl.p_2) config.n.getValue(), this.provider.build());
    }
}
