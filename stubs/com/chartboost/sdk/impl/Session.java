// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name Session;
// ad/bridge/AdUnitLoaderFactory2 only passes it on.
package com.chartboost.sdk.impl;

public class Session {
}
