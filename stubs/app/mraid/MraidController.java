// Stand-in for an ad SDK's MRAID controller (not served here) under the name app.mraid.MraidController, as
// app/motion/MotionTracker uses it: it holds the ad's view, which is handed the sensor events as MRAID
// scripts, and keeps the last tilt reported.
package app.mraid;

import java.util.ArrayList;
import java.util.List;

public class MraidController {

    public final AdView adView = new AdView();
    public float tiltX;
    public float tiltY;
    public float tiltZ;

    /** The ad's view. No JavaScript runs here: it keeps the scripts it was given, in order. */
    public static class AdView {

        public final List<String> scripts = new ArrayList<>();

        public synchronized void evaluateJs(String script) {
            scripts.add(script);
        }
    }
}
