// Stand-in for an internal enum of the Chartboost SDK (not served here) under its name OpenRtbConnectionType:
// the OpenRTB connection type ad/bridge/ReachabilityBodyFields keeps, which defaults to UNKNOWN, the
// one constant the tree names.
package com.chartboost.sdk.impl;

public enum OpenRtbConnectionType {
    UNKNOWN
}
