// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name n2_2;
// the tree's files name the class, whose simple name ad/bridge/LogTags takes as its log tag, and
// ad/bridge/AdComponentsImpl builds its ad loader from the ad model and cache, which it keeps.
// ad/bridge/PauseVideoCommand calls a() on a video's player controller of this type to pause it;
// paused keeps that.
package com.chartboost.sdk.impl;

import ad.bridge.AdModel;

public class n2_2 {
    public final AdModel adModel;
    public final l3_2 cache;

    public n2_2(AdModel adModel, l3_2 cache) {
        this.adModel = adModel;
        this.cache = cache;
    }

    public boolean paused;

    public void a() {
        paused = true;
    }
}
