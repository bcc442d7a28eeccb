// Stand-in for an internal enum of the Chartboost SDK (not served here) under its minified name c3_2:
// the video events the ad/bridge native-bridge commands hand to the renderer m3_2.g.
package com.chartboost.sdk.impl;

public enum c3_2 {
    BUFFER_END,
    COMPLETED,
    PAUSE,
    RESUME
}
