// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name n0_2
// (its simple name is still ad/bridge/N0TagHolder's log tag): the SDK's MediaPlayer-backed video player.
// ad/bridge/AdViewFactory builds one; ad/bridge/MediaCompletionListener reads the last playback
// position j and the completion handler e, and calls h() when playback stopped short of the end.
package com.chartboost.sdk.impl;

import android.util.Log;
import android.view.SurfaceView;

import ad.bridge.CompletionHandler;
import ad.bridge.DelayedTaskRunner;
import ad.bridge.FileCache;
import ad.bridge.MediaSource;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public class n0_2 {
    public final SurfaceView surfaceView;
    public final MediaSource source;
    public final DelayedTaskRunner handler;
    public final Function3 firstFactory;
    public final Function4 secondFactory;
    public final FileCache fileCache;
    /** Last playback position seen, in milliseconds. */
    public long j;
    public CompletionHandler e;

    public n0_2(Object mediaPlayer, SurfaceView surfaceView, MediaSource source, DelayedTaskRunner handler, Function3 firstFactory, Function4 secondFactory, Object extra, FileCache fileCache, int defaults) {
        this.surfaceView = surfaceView;
        this.source = source;
        this.handler = handler;
        this.firstFactory = firstFactory;
        this.secondFactory = secondFactory;
        this.fileCache = fileCache;
    }

    /** Playback ended before its last 5%: logged, nothing is replayed here. */
    public void h() {
        Log.d(n0_2.class.getSimpleName(), "Video stopped at " + j + " ms, before its end");
    }
}
