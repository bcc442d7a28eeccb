// Stand-in for an internal enum of the Chartboost SDK (not served here) under its minified name q0_2:
// the state that ad/bridge/AdStateHolder keeps, which starts at UNKNOWN, the one constant the tree names.
package com.chartboost.sdk.impl;

public enum q0_2 {
    UNKNOWN
}
