// Stand-in for an internal enum of the Chartboost SDK (not served here) under its minified name c0_2:
// the connection types ad/bridge/ConnectionTypeProvider tells apart.
package com.chartboost.sdk.impl;

public enum c0_2 {
    CONNECTION_ERROR,
    CONNECTION_UNKNOWN,
    CONNECTION_WIFI,
    CONNECTION_MOBILE
}
