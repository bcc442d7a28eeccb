// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name c1_2;
// its simple name is ad/bridge/NativeLogTag's log tag, and ad/bridge/RendererFactory builds one from
// the renderer dependency and configuration, which it keeps.
package com.chartboost.sdk.impl;

import ad.bridge.RendererDependency;

public class c1_2 {
    public final RendererDependency dependency;
    public final j_2 config;

    public c1_2(RendererDependency dependency, j_2 config, Object third, Object fourth, int defaults) {
        this.dependency = dependency;
        this.config = config;
    }
}
