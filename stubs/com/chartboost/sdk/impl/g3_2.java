// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name g3_2;
// ad/bridge/ImpressionSpecProvider returns it; no member of it is called.
package com.chartboost.sdk.impl;

public class g3_2 {
}
