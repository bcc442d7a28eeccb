// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name k_2:
// an ad unit manager that ad/bridge/AdUnitLoaderFactory builds from its eight parts, which it keeps as a0_2 does.
package com.chartboost.sdk.impl;

import android.os.Handler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import ad.bridge.AdUnitLoader;

public class k_2 extends a0_2 {
    public k_2(AdUnitLoader loader, m3_2 renderer, Handler handler, AtomicReference reference, ScheduledExecutorService executor, l_2 callbackSender, e3_2 session, h0_2 base64Wrapper) {
        super(loader, renderer, handler, reference, executor, callbackSender, session, base64Wrapper);
    }
}
