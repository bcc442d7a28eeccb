// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name a3_2:
// an error event (name, message, ad type, location) that ad/bridge/UserAgentProvider hands to g3_2.c;
// ad/bridge/CacheLoadErrorHandler adds the retry count.
package com.chartboost.sdk.impl;

public class a3_2 {
    public final String name;
    public final String message;
    public final String adType;
    public final String location;

    public a3_2(String name, String message, String adType, String location) {
        this.name = name;
        this.message = message;
        this.adType = adType;
        this.location = location;
    }

    public int retries;

    public a3_2(String name, String message, String adType, String location, int retries) {
        this(name, message, adType, location);
        this.retries = retries;
    }
}
