// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name k0_2:
// the ad type that ad/bridge/WebViewAd hands to its view protocol base b0_2; callers only pass it on.
package com.chartboost.sdk.impl;

public class k0_2 {
}
