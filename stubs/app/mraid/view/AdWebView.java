// Stand-in for an ad SDK's ad web view (not served here) that app/mraid/view hands its surface and
// touches to: it records that its surface is ready and passes touches to its gesture detector.
package app.mraid.view;

import android.view.GestureDetector;

public class AdWebView {
    public GestureDetector touchHandler;
    public boolean ready;

    public void onReady() {
        ready = true;
    }
}
