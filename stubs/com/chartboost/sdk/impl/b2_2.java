// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name b2_2
// (its simple name is still ad/bridge/B2TagHolder's log tag): an ad impression, as the ad/bridge
// native-bridge commands use it. It keeps its state f, its ad unit a (ad type j and view protocol h)
// and its host e; l() tells whether its video is playing, o() stops and p() starts it.
package com.chartboost.sdk.impl;

public class b2_2 {
    public final Unit a;
    public final Host e;
    public g2_2 f;
    private boolean videoPlaying;

    public b2_2(Unit a, Host e) {
        this.a = a;
        this.e = e;
    }

    public boolean l() {
        return videoPlaying;
    }

    public void o() {
        videoPlaying = false;
    }

    public void p() {
        videoPlaying = true;
    }

    /** The impression's ad unit: its ad type j and its view protocol h. */
    public static class Unit {
        public final b0_2 h;
        public a2_2 j;

        public Unit(b0_2 h) {
            this.h = h;
        }
    }

    /** What shows the impression: n() and d(boolean) are called once it is displayed. */
    public interface Host {
        void n();

        void d(boolean shown);
    }
}
