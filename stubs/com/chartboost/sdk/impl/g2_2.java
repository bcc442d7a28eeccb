// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name g2_2;
// ad/bridge/ViewListener takes it as a click's payload; no member of it is called.
// It is also the impression state b2_2.f: ad/bridge/AdDisplayCheck compares it with DISPLAYED.
package com.chartboost.sdk.impl;

public class g2_2 {

    public static final g2_2 DISPLAYED = new g2_2();
}
