// Stand-in for an internal enum of the Chartboost SDK (not served here) under its minified name d1_2:
// the player states the ad/bridge native-bridge commands set through the renderer m3_2.e.
package com.chartboost.sdk.impl;

public enum d1_2 {
    IDLE,
    PLAYING,
    PAUSED
}
