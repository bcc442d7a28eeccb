// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name g3_2;
// ad/bridge/ImpressionSpecProvider returns it. c(event) is the SDK's event tracker, which
// ad/bridge/UserAgentProvider reports to; with no Chartboost server here it sends nothing.
package com.chartboost.sdk.impl;

public class g3_2 {

    public static void c(a3_2 event) {
    }
}
