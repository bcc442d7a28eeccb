// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name f2_2:
// a loaded ad unit, as ad/bridge/AppRequest keeps it; ad/bridge/CacheLoadSuccessHandler reads its id h,
// its source i and its flag v, which says whether the notifier is told about it.
package com.chartboost.sdk.impl;

public class f2_2 {
    public String h;
    public String i;
    public boolean v;
}
