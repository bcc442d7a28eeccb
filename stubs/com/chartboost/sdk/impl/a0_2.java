// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name a0_2:
// an ad unit manager that ad/bridge/AdUnitFactory builds from its eight parts, which it keeps.
package com.chartboost.sdk.impl;

import android.os.Handler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import ad.bridge.AdUnitLoader;

public class a0_2 {
    public final AdUnitLoader loader;
    public final m3_2 renderer;
    public final Handler handler;
    public final AtomicReference reference;
    public final ScheduledExecutorService executor;
    public final l_2 callbackSender;
    public final e3_2 session;
    public final h0_2 base64Wrapper;

    public a0_2(AdUnitLoader loader, m3_2 renderer, Handler handler, AtomicReference reference, ScheduledExecutorService executor, l_2 callbackSender, e3_2 session, h0_2 base64Wrapper) {
        this.loader = loader;
        this.renderer = renderer;
        this.handler = handler;
        this.reference = reference;
        this.executor = executor;
        this.callbackSender = callbackSender;
        this.session = session;
        this.base64Wrapper = base64Wrapper;
    }
}
