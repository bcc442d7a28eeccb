/*
 * An ad container that lets the base class handle surface creation first and then tells its web
 * view, through onReady, that rendering can start.
 */
package app.mraid.view;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SurfaceAdView extends AdContainer {
    public final AdWebView webView;

    public SurfaceAdView(AdWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
        super.onSurfaceCreated(gl, eglConfig);
        this.webView.onReady();
    }
}
