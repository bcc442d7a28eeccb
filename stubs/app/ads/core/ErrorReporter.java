// Stand-in for a task of Amazon APS's MRAID controller (not served here) that app/ads/core's close
// animation posts 500 ms after a delayed close, under the name the app gives it: it logs the step.
package app.ads.core;

import android.util.Log;

import com.amazon.device.ads.d_2;

public final class ErrorReporter implements Runnable {
    public final d_2 controller;
    public final int kind;

    public ErrorReporter(d_2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("DTBAdMRAIDController", "delayed close step " + kind);
    }
}
