package ad.bridge;

public final class AdComponentsImpl implements AdComponents {
    public final i30.c_2 adModel;
    public final i30.c_2 cache;
    public final i30.c_2 adLoaderLazy;

    public AdComponentsImpl(final AdDependencies androidComponent, final ApplicationComponent applicationComponent) {
        // Both dependencies are checked up front. Context, tracker, store and cache are only
        // fetched when each holder's invoke runs.
        lf.e_2.n(androidComponent, "androidComponent");
        lf.e_2.n(applicationComponent, "applicationComponent");
        this.adModel = t20.a_2.l(new t30.a_2() {
            @Override
            public final AdModel invoke() {
                return new AdModel(androidComponent.getContext(), androidComponent.getEventTracker(), androidComponent.getSessionStore(), applicationComponent.getCache(), null, 16);
            }
        });
        this.cache = t20.a_2.l(new t30.a_2() {
            @Override
            public final com.chartboost.sdk.impl.l3_2 invoke() {
                return new com.chartboost.sdk.impl.l3_2();
            }
        });
        this.adLoaderLazy = t20.a_2.l(new AdLoaderFactory());
    }

    @Override
    public AdModel getAdModel() {
        return (AdModel) this.adModel.getValue();
    }

    @Override
    public final com.chartboost.sdk.impl.n2_2 getAdLoader() {
        return (com.chartboost.sdk.impl.n2_2) this.adLoaderLazy.getValue();
    }

    /**
     * An inner class, so it can reach getAdModel and the cache holder of this instance. The loader
     * then uses the same adModel holder the getter reads.
     */
    public final class AdLoaderFactory extends u30.l_2 implements t30.a_2 {
        AdLoaderFactory() {
            super(0);
        }

        @Override
        public final com.chartboost.sdk.impl.n2_2 invoke() {
            return new com.chartboost.sdk.impl.n2_2(getAdModel(), (com.chartboost.sdk.impl.l3_2) AdComponentsImpl.this.cache.getValue());
        }
    }
}
