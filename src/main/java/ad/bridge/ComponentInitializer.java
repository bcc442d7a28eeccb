/*
 * Zero-argument Kotlin function whose every invoke builds a fresh RequestContextImpl from the
 * owning ServiceProvider's context, reachability, session and identity, plus the value in its
 * requestBuilder, which must be a RequestBuilder or the cast throws.
 */
package ad.bridge;

import com.chartboost.sdk.impl.RequestContextImpl;
import com.chartboost.sdk.impl.ServiceProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentInitializer extends Lambda implements Function0  {
    public final ServiceProvider owner;

    @Override
    public Object invoke() {
        return new RequestContextImpl(this.owner.getContext(), this.owner.getReachability(), this.owner.getSession(), (RequestBuilder) this.owner.requestBuilder.getValue(), this.owner.getIdentity());
    }

    public ComponentInitializer(ServiceProvider owner) {
        super(0);
        this.owner = owner;
    }
}
