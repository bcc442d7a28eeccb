// Stand-in for IronSource's controller manager (minified h_2; not served here) as
// app/lifecycle/ActivityLifecycleObserver reads it: `d` is the current controller, j() whether it is ready.
package com.ironsource.sdk.controller;

public class h_2 {

    /** The current controller, null until one is made. */
    public m_2 d;

    private volatile boolean ready;

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean j() {
        return ready;
    }
}
