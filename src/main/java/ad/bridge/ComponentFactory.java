/*
 * Gathers one ad unit's dependencies once, in the constructor, and then builds a T from them on
 * each create call. The constructor resolves an AdUnitModule through a lazy provider. It builds an
 * AdLoader and an m3_2 from that module's context, identity and lazy services. It also takes the
 * UI handler, background executor, event tracker, adapter and l_2 from the SdkBootstrap. create
 * asks the getter for an eight-argument function and passes it these stored objects, so every T
 * from one factory shares them.
 */
package ad.bridge;

import android.os.Handler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import ad.view2.AdConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function8;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ComponentFactory<T> {
    /**
     * Called anew on every create; the function it returns takes its arguments in the order
     * AdLoader, m3_2, Handler, AtomicReference, executor, l_2, e3_2, h0_2.
     */
    public final Function0<Function8<AdLoader, com.chartboost.sdk.impl.m3_2, Handler, AtomicReference<com.chartboost.sdk.impl.o2_2>, 
    ScheduledExecutorService, com.chartboost.sdk.impl.l_2, 
    com.chartboost.sdk.impl.e3_2, com.chartboost.sdk.impl.h0_2, T>> getter;
    public final AdConfig config;
    public final SdkBootstrap dependencies;
    public final Lazy lazyPrimary;
    public final AdLoader primaryState;
    public final com.chartboost.sdk.impl.m3_2 bridge;

    public final Handler handler;
    public final Lazy lazyHandler;

    public final ScheduledExecutorService executor;
    public final com.chartboost.sdk.impl.e3_2 eventTracker;
    public final com.chartboost.sdk.impl.h0_2 adapter;
    public final com.chartboost.sdk.impl.l_2 viewHolder;

    public ComponentFactory(com.chartboost.sdk.impl.a2_2 component, Function0<Function8<AdLoader, com.chartboost.sdk.impl.m3_2, Handler, AtomicReference<com.chartboost.sdk.impl.o2_2>, ScheduledExecutorService, com.chartboost.sdk.impl.l_2, com.chartboost.sdk.impl.e3_2, com.chartboost.sdk.impl.h0_2, T>> getter, AdConfig config, SdkBootstrap dependencyContainer, int defaultsMask) {
        // Bit 8 of the mask selects the shared default container
        SdkBootstrap container = (defaultsMask & 8) != 0 ? SdkBootstrap.INSTANCE : dependencyContainer;
        Intrinsics.checkNotNullParameter(getter, "get");
        // With a mask such as 9, the passed container is replaced by SdkBootstrap.INSTANCE, so a
        // null argument passes this check; with mask 0, a null container throws here.
        Intrinsics.checkNotNullParameter(container, "dependencyContainer");
        this.getter = getter;
        this.config = config;
        this.dependencies = container;
        // The lazy is read twice right below, so the AdUnitModule is built during construction
        // rather than deferred, and both reads get the same instance.
        this.lazyPrimary = LazyKt.lazy(new ServiceProviderLambda(this, component));
        AdUnitModule primaryContainer = ((AdUnitModule) ((Lazy) this.lazyPrimary).getValue());
        this.primaryState = new AdLoader(primaryContainer.context, primaryContainer.identity.getAppId(), primaryContainer.identity.getAppSignature(), 
                primaryContainer.identity.getSdkVersion(), (RequestQueue) primaryContainer.requestQueue.getValue(), (ViewFactory) primaryContainer.viewFactory.getValue(), 
                (com.chartboost.sdk.impl.l0_2) primaryContainer.assetLoader.getValue(), primaryContainer.reporter);
        AdUnitModule primaryContainer2 = ((AdUnitModule) ((Lazy) this.lazyPrimary).getValue());
        SdkBootstrap bootstrap = this.dependencies;
        this.bridge = new com.chartboost.sdk.impl.m3_2(primaryContainer2.context, primaryContainer2.identity.getAppSignature(), primaryContainer2.identity.getAppId(), primaryContainer2.identity.getSdkVersion(), (com.chartboost.sdk.impl.n_2) primaryContainer2.downloader.getValue(), (com.chartboost.sdk.impl.q_2) primaryContainer2.impressionRecorder.getValue(), (com.chartboost.sdk.impl.n2_2) primaryContainer2.timeSource.getValue(), (VideoRepository) primaryContainer2.videoRepository.getValue(), primaryContainer2.mediationProvider.get(), primaryContainer2.reporter, null, 1024);
        this.handler = bootstrap.getConfig().getUiHandler();
        // The AtomicReference is built on the first create call, and later calls reuse that same
        // one.
        this.lazyHandler = LazyKt.lazy(new ConfigReferenceFactory(this));
        this.executor = bootstrap.state.getExecutors().getBackgroundExecutor();
        this.eventTracker = bootstrap.getSettings().getEventTracker();
        this.adapter = bootstrap.getConfig().getAdapter();
        this.viewHolder = (com.chartboost.sdk.impl.l_2) new AndroidComponentHolder(bootstrap.getConfig()).lazyAdapter.getValue();
    }

    public final T create() {
        return this.getter.invoke().invoke(this.primaryState, this.bridge, this.handler, (AtomicReference) this.lazyHandler.getValue(), this.executor, this.viewHolder, this.eventTracker, this.adapter);
    }
}
