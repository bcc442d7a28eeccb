/*
 * A no-argument Kotlin function object. Each invoke reads a config and a RendererDependency from
 * the owner and builds a new c1_2 from them, passing nulls and 12 as the remaining arguments.
 */
package ad.bridge;

import com.chartboost.sdk.impl.c1_2;
import com.chartboost.sdk.impl.j_2;
import com.chartboost.sdk.impl.r2_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RendererFactory extends Lambda implements Function0 {
    public final r2_2 owner;

    public RendererFactory(r2_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        j_2 config = this.owner.c();
        RendererDependency dependency = this.owner.l();
        return new c1_2(dependency, config, null, null, 12);
    }
}
