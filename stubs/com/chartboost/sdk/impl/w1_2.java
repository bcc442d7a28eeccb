// Stand-in for an internal enum of the Chartboost SDK (not served here) under its minified name w1_2:
// the device type that ad/bridge/DeviceTypeDetector reads from the UI mode.
package com.chartboost.sdk.impl;

public enum w1_2 {
    MOBILE,
    CTV,
    OTHER
}
