// Stand-in for an internal class of the Chartboost adapter for Google Mobile Ads mediation (not served
// here) under its minified name e_2: the adapter's Chartboost ad callback. ad/bridge/AdCallbackRunnable
// reports a failed show to g and a failed load to e; the adapter implements them.
package com.google.ads.mediation.chartboost;

import callbacks.AdCallback;
import events.AdLoadEvent;
import events.AdLoadParams;
import events.AdShowParams;

public abstract class e_2 implements AdCallback {
    public abstract void g(AdLoadEvent event, AdShowParams error);

    public abstract void e(AdLoadEvent event, AdLoadParams error);
}
