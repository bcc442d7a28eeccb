// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name r2_2:
// the SDK's video/renderer component holder. The ad/bridge factories (AdViewFactory, ConfigFactory,
// NativeViewSupplier, RendererFactory, SurfaceViewFactoryProvider) read its lazy parts and getters,
// which give back what it was built with.
package com.chartboost.sdk.impl;

import ad.bridge.RendererDependency;
import kotlin.Lazy;

public class r2_2 {
    public final Lazy n;
    public final Lazy p;
    public final Lazy v;
    public final Lazy w;
    private final j_2 config;
    private final RendererDependency dependency;
    private final Object e;
    private final Object f;
    private final Object g;

    public r2_2(Lazy n, Lazy p, Lazy v, Lazy w, j_2 config, RendererDependency dependency, Object e, Object f, Object g) {
        this.n = n;
        this.p = p;
        this.v = v;
        this.w = w;
        this.config = config;
        this.dependency = dependency;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public j_2 c() {
        return config;
    }

    public RendererDependency l() {
        return dependency;
    }

    public Object e() {
        return e;
    }

    public Object f() {
        return f;
    }

    public Object g() {
        return g;
    }
}
