// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name e3_2;
// the tracking session that ad/bridge/AdUnitFactory and AdUnitLoaderFactory only pass on.
package com.chartboost.sdk.impl;

public class e3_2 {
}
