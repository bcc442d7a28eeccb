// Stand-in for an ad SDK's GL ad container (a renderer; not served here) that the animation,
// click and surface callbacks in app/mraid/view drive: it keeps the opacity and scale that its
// animators set and the state that a click sets; it draws nothing.
package app.mraid.view;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class AdContainer {
    public float opacity = 1f;
    public float scale = 1f;
    public boolean expanded;
    public boolean clicked;

    public void setState(boolean expanded, boolean clicked) {
        this.expanded = expanded;
        this.clicked = clicked;
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
    }
}
