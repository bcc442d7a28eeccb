// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name b0_2:
// an impression's view protocol, as the ad/bridge native-bridge commands use it: it keeps the video
// figures the web view reports, total N and current O duration (ms), the replay count J, and
// with j(elapsed, duration) the elapsed time and current duration together.
// ad/bridge/WebViewAd extends it: the 13-argument constructor keeps the impression callback Q and the
// event tracker e that its web view is built with, beside the markup's base URL n; n(context) builds
// the protocol's view (the base has none), l(error) logs a failure to build it, e() is a hook for
// subclasses.
package com.chartboost.sdk.impl;

import android.content.Context;
import android.util.Log;

import ad.bridge.AdTemplateProvider;
import ad.bridge.BackgroundScope;
import ad.bridge.DelayedTaskRunner;
import ad.bridge.EventTracker;
import ad.bridge.FileCache;
import ad.bridge.OpenMeasurementImpressionCallback;
import ad.bridge.QueuedTaskItem;
import ad.bridge.Session;
import ad.view2.AdConfig;

public class b0_2 {
    public float N;
    public float O;
    public int J;
    public float elapsed;

    public OpenMeasurementImpressionCallback Q;
    public EventTracker e;
    public String n;

    public b0_2() {
    }

    public b0_2(Context context, String location, k0_2 adType, String adIdentifier, DelayedTaskRunner uiPoster, FileCache fileCache, Session session, AdTemplateProvider templateProvider, AdConfig config, String markup, OpenMeasurementImpressionCallback impressionCallback, BackgroundScope bgScope, EventTracker eventTracker) {
        this.Q = impressionCallback;
        this.e = eventTracker;
    }

    public void j(float elapsed, float duration) {
        this.elapsed = elapsed;
        this.O = duration;
    }

    public QueuedTaskItem n(Context context) {
        return null;
    }

    public void l(String error) {
        Log.e("CBViewProtocol", error);
    }

    public void e() {
    }
}
