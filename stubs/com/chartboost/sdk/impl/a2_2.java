// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name a2_2:
// the ad type. ad/bridge/NativeBridgeErrorCommand compares an impression's type with the one
// kind it names, c_2.g; ad/bridge/ServiceProviderLambda only passes an a2_2 on.
package com.chartboost.sdk.impl;

public abstract class a2_2 {

    public static final class c_2 extends a2_2 {
        public static final c_2 g = new c_2();

        private c_2() {
        }
    }
}
