// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name l_2:
// the ad API callback sender that ad/bridge/AndroidComponentHolder builds around the Android
// component's callback dependency, which it keeps; the ad unit factories only pass it on.
package com.chartboost.sdk.impl;

public class l_2 {
    public final Object callbackDependency;

    public l_2(Object callbackDependency) {
        this.callbackDependency = callbackDependency;
    }
}
