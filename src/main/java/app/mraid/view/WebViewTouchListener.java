/*
 * Hands every touch on the attached view to the web view's touch handler, whose return value
 * decides whether the event is consumed.
 */
package app.mraid.view;

import android.view.MotionEvent;
import android.view.View;

public class WebViewTouchListener implements View.OnTouchListener {
    public final AdWebView webView;

    public WebViewTouchListener(AdWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.webView.touchHandler.onTouchEvent(motionEvent);
    }
}
