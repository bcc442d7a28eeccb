// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name e1_2:
// an ad unit manager that ad/bridge/AdUnitLoaderFactory2 builds from its eight parts, which it keeps.
package com.chartboost.sdk.impl;

import android.os.Handler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import ad.bridge.AdUnitLoader;

public class e1_2 {
    public final AdUnitLoader loader;
    public final AdUnitRenderer renderer;
    public final Handler handler;
    public final AtomicReference reference;
    public final ScheduledExecutorService executor;
    public final AdApiCallbackSender callbackSender;
    public final Session session;
    public final Base64Wrapper base64Wrapper;

    public e1_2(AdUnitLoader loader, AdUnitRenderer renderer, Handler handler, AtomicReference reference, ScheduledExecutorService executor, AdApiCallbackSender callbackSender, Session session, Base64Wrapper base64Wrapper) {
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
