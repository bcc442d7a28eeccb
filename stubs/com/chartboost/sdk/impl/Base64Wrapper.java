// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name Base64Wrapper;
// ad/bridge/AdDependencies and AdUnitLoaderFactory2 only pass it on.
package com.chartboost.sdk.impl;

public class Base64Wrapper {
}
