// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name b0_2:
// an impression's view protocol, as the ad/bridge native-bridge commands use it: it keeps the video
// figures the web view reports, total N and current O duration (ms), the replay count J, and
// with j(elapsed, duration) the elapsed time and current duration together.
package com.chartboost.sdk.impl;

public class b0_2 {
    public float N;
    public float O;
    public int J;
    public float elapsed;

    public void j(float elapsed, float duration) {
        this.elapsed = elapsed;
        this.O = duration;
    }
}
