// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name k1_2;
// its simple name is ad/bridge/K1TagHolder's log tag, and ad/bridge/ConfigFactory builds one from the
// r2_2 holder's parts and a built text, which it keeps.
package com.chartboost.sdk.impl;

import ad.bridge.RendererDependency;

public class k1_2 {
    public final Object first;
    public final RendererDependency dependency;
    public final Object third;
    public final Object fourth;
    public final p_2 fifth;
    public final String text;

    public k1_2(Object first, RendererDependency dependency, Object third, Object fourth, p_2 fifth, String text) {
        this.first = first;
        this.dependency = dependency;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.text = text;
    }
}
