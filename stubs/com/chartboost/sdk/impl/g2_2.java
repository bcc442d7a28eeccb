// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name g2_2;
// ad/bridge/ViewListener takes it as a click's payload; no member of it is called.
package com.chartboost.sdk.impl;

public class g2_2 {
}
