// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name AdApiCallbackSender;
// ad/bridge/AdUnitLoaderFactory2 only passes it on.
package com.chartboost.sdk.impl;

public class AdApiCallbackSender {
}
