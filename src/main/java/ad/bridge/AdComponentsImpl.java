/*
 * Builds ad components lazily from the two injected dependency holders, so nothing is constructed
 * until it is first requested. The AdModel takes its context, event tracker and session store from
 * the first holder and its cache from the second. The inner factory creates the loader on first
 * use from the shared AdModel and a second lazily created object, so requesting the loader also
 * forces both of those.
 */
package ad.bridge;

public final class AdComponentsImpl implements AdComponents {
    public final kotlin.Lazy adModel;
    public final kotlin.Lazy cache;
    public final kotlin.Lazy adLoaderLazy;

    public AdComponentsImpl(final AdDependencies androidComponent, final ApplicationComponent applicationComponent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(androidComponent, "androidComponent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationComponent, "applicationComponent");
        this.adModel = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public final AdModel invoke() {
                return new AdModel(androidComponent.getContext(), androidComponent.getEventTracker(), androidComponent.getSessionStore(), applicationComponent.getCache(), null, 16);
            }
        });
        this.cache = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public final com.chartboost.sdk.impl.l3_2 invoke() {
                return new com.chartboost.sdk.impl.l3_2();
            }
        });
        this.adLoaderLazy = kotlin.LazyKt.lazy(new AdLoaderFactory());
    }

    @Override
    public AdModel getAdModel() {
        // kotlin.Lazy from LazyKt.lazy is synchronized by default, so concurrent callers all
        // receive one AdModel instance.
        return (AdModel) this.adModel.getValue();
    }

    @Override
    public final com.chartboost.sdk.impl.n2_2 getAdLoader() {
        return (com.chartboost.sdk.impl.n2_2) this.adLoaderLazy.getValue();
    }

    public final class AdLoaderFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        AdLoaderFactory() {
            super(0);
        }

        @Override
        public final com.chartboost.sdk.impl.n2_2 invoke() {
            // Calling getAdModel makes the loader share the AdModel the outer class hands out,
            // instead of building its own copy.
            return new com.chartboost.sdk.impl.n2_2(getAdModel(), (com.chartboost.sdk.impl.l3_2) AdComponentsImpl.this.cache.getValue());
        }
    }
}
