// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name d0_2:
// the SDK's default configuration, whose shared instance b ad/bridge/DefaultConfigSupplier hands out.
package com.chartboost.sdk.impl;

public class d0_2 {

    public static final d0_2 b = new d0_2();
}
