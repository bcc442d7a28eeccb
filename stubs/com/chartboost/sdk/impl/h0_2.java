// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name h0_2;
// the Base64 helper that ad/bridge/AdUnitFactory and AdUnitLoaderFactory only pass on.
package com.chartboost.sdk.impl;

public class h0_2 {
}
